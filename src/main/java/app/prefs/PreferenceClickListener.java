/*
 * Responds to preference clicks with a long Snackbar on the fragment's view. Its message is the
 * error_empty_directory template filled in with the directory. Both kind branches do the same
 * thing.
 */
package app.prefs;

import androidx.preference.Preference;

import com.belvonor.viper4android.R;

import java.io.File;

import com.google.android.material.snackbar.Snackbar;
import kotlin.jvm.internal.Intrinsics;

public final class PreferenceClickListener implements Preference.OnPreferenceClickListener {
   /**
    * 0 selects the first case and every other value selects the default case; both branches show
    * the same message.
    */
   public final int kind;
   public final MainFragment target;
   public final File dir;

   public PreferenceClickListener(MainFragment target, File dir, int kind) {
      this.kind = kind;
      this.target = target;
      this.dir = dir;
   }

   @Override
   public final void onPreferenceClick(Preference preference) {
      int kind = this.kind;
      File dir = this.dir;
      MainFragment fragment = this.target;
      switch (kind) {
         case 0: {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullParameter(dir, "$dir");
            Intrinsics.checkNotNullParameter(preference, "it");
            String template = fragment.getString(R.string.error_empty_directory);
            Intrinsics.checkNotNullExpressionValue(template, "getString(...)");
            // The directory is formatted through its toString, which is its path; the template
            // decides where the path appears.
            String message = String.format(template, dir);
            // requireView throws when the fragment has no view, so clicks must arrive while the
            // fragment is shown.
            Snackbar.make(fragment.requireView(), message, Snackbar.LENGTH_LONG).show();
            return;
         }
         default: {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullParameter(dir, "$dir");
            Intrinsics.checkNotNullParameter(preference, "it");
            String template = fragment.getString(R.string.error_empty_directory);
            Intrinsics.checkNotNullExpressionValue(template, "getString(...)");
            String message = String.format(template, dir);
            Snackbar.make(fragment.requireView(), message, Snackbar.LENGTH_LONG).show();
            return;
         }
      }
   }
}
