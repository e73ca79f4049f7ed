/*
 * Lets Enter in the preset name field confirm the dialog, as the positive button does. It reports
 * BUTTON_POSITIVE with the tag, item name and current text to MainActivity.onDialogResult, the
 * same call DialogClickListener's preset branch makes, and then dismisses the dialog itself.
 */
package app.prefs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;

import com.belvonor.viper4android.MainActivity;
import com.google.android.material.textfield.TextInputEditText;

import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Intrinsics;

public final class DialogKeyListener implements View.OnKeyListener {
   public final PresetNameDialog dialog;

   public DialogKeyListener(PresetNameDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final boolean onKey(View view, int keyCode, KeyEvent event) {
      PresetNameDialog dialog = this.dialog;
      Intrinsics.checkNotNullParameter(dialog, "this$0");
      // Enter pressed down: confirm like the positive button
      if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
         Dialog shownDialog = dialog.getDialog();
         // If the dialog is not an AlertDialog, or there is no dialog, Enter does nothing.
         AlertDialog alertDialog = shownDialog instanceof AlertDialog ? (AlertDialog) shownDialog : null;
         if (alertDialog != null) {
            View positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            // Acts only when the positive button exists and is enabled, the same condition a
            // button press needs.
            if (positiveButton != null && positiveButton.isEnabled()) {
               PersistentDialog.OnClickListener listener = dialog.getClickListener();
               String tag = dialog.getTag();
               CharSequence itemName = dialog.itemName;
               TextInputEditText editText = dialog.textInputEditText;
               if (editText == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("textInputEditText");
                  throw null;
               }
               Editable text = editText.getText();
               ((MainActivity) listener).onDialogResult(DialogInterface.BUTTON_POSITIVE, tag, itemName, text);
               // The dialog is dismissed here because no button click takes place on this path.
               dialog.dismiss();
            }
         }
      }

      // Always returns false, so Enter still reaches the view's other key handling, even after
      // confirming.
      return false;
   }
}
