/*
 * Handles dialog button clicks by kind. Kinds 0 and 1 both pass the dialog and the button to a
 * stored two-argument function. Any other kind reports a preset name dialog's result: it gathers
 * the listener, tag, item name and current text and hands them, with the pressed button, to
 * MainActivity.onDialogResult.
 */
package app.prefs;

import android.content.DialogInterface;
import android.text.Editable;

import com.belvonor.viper4android.MainActivity;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements DialogInterface.OnClickListener {
   public final int kind;
   public final Object target;

   public DialogClickListener(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0: {
            Function2 callback = (Function2) target;
            Intrinsics.checkNotNullParameter(callback, "$tmp0");
            callback.invoke(dialog, which);
            return;
         }
         case 1: {
            Function2 callback = (Function2) target;
            Intrinsics.checkNotNullParameter(callback, "$tmp0");
            callback.invoke(dialog, which);
            return;
         }
         default: {
            PresetNameDialog presetDialog = (PresetNameDialog) target;
            Intrinsics.checkNotNullParameter(presetDialog, "this$0");
            // The listener must be a MainActivity, because it is cast before the call.
            PersistentDialog.OnClickListener listener = presetDialog.getClickListener();
            String tag = presetDialog.getTag();
            CharSequence itemName = presetDialog.itemName;
            TextInputEditText editText = presetDialog.textInputEditText;
            // The field is set in PresetNameDialog.onCreate; a click that arrives before then
            // throws here.
            if (editText == null) {
               Intrinsics.throwUninitializedPropertyAccessException("textInputEditText");
               throw null;
            }
            Editable text = editText.getText();
            ((MainActivity) listener).onDialogResult(which, tag, itemName, text);
            return;
         }
      }
   }
}
