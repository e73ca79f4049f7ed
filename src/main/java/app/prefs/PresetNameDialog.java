/*
 * Asks for a preset name in an AlertDialog built around a TextInputLayout. onCreate creates the
 * single-line field and its layout and keeps the saved state. configureDialog installs the
 * positive button and the input layout, and onStart fills the field. onSaveInstanceState stores
 * the typed text. onCreate must run first, because the other methods throw if the views are unset.
 * Pressing Enter and pressing the positive button both report through MainActivity.onDialogResult.
 */
package app.prefs;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import com.belvonor.viper4android.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Intrinsics;
import widget.TextChangeWatcher;

public final class PresetNameDialog extends PersistentDialog {
   public Bundle savedState;
   public TextInputEditText textInputEditText;
   public TextInputLayout textInputLayout;

   @Override
   public final void onStart() {
      super.onStart();
      // Runs on each start, so the field is filled again every time: with the saved text if there
      // is any, otherwise the item name, otherwise an empty string.
      TextView editText = this.textInputEditText;
      if (editText == null) {
         Intrinsics.throwUninitializedPropertyAccessException("textInputEditText");
         throw null;
      }
      Bundle state = this.savedState;
      CharSequence text;
      if (state == null || (text = state.getCharSequence("arg_saved_text")) == null) {
         text = this.itemName;
         if (text == null) {
            text = "";
         }
      }

      // Wrapping the text in a SpannableStringBuilder gives the field an editable copy.
      editText.setText(new SpannableStringBuilder(text));
   }

   @Override
   public final void configureDialog(AlertDialog.Builder builder) {
      // Kind 2 selects DialogClickListener's preset branch, which reports the pressed button with
      // this dialog's tag, item name and text.
      builder.setPositiveButton(this.positiveButtonText, new DialogClickListener(2, this));
      TextInputLayout inputLayout = this.textInputLayout;
      if (inputLayout == null) {
         Intrinsics.throwUninitializedPropertyAccessException("textInputLayout");
         throw null;
      }
      builder.P.mView = inputLayout;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      TypedArray typedArray = requireContext().obtainStyledAttributes(new int[]{android.R.attr.dialogPreferredPadding});
      // dialogPreferredPadding is read as a dimension and truncated to whole pixels; -1 is the
      // fallback when the theme does not define it.
      int horizontalPadding = (int) typedArray.getDimension(0, -1.0F);
      // The TypedArray is recycled right after its single read.
      typedArray.recycle();
      TextInputEditText editText = new TextInputEditText(requireContext(), null);
      editText.setSingleLine(true);
      editText.setBackground(null);
      editText.addTextChangedListener(new TextChangeWatcher(1, this));
      editText.setOnKeyListener(new DialogKeyListener(this));
      this.textInputEditText = editText;
      TextInputLayout inputLayout = new TextInputLayout(requireContext(), null);
      inputLayout.setErrorEnabled(true);
      // The empty-name error is set from the start, and the placeholder text is shown as helper
      // text.
      inputLayout.setError(this.getString(R.string.dialog_preset_error_empty));
      inputLayout.setHelperText(this.getString(R.string.dialog_preset_new_placeholder));
      // The theme padding is applied to the left and right sides only.
      inputLayout.setPadding(horizontalPadding, 0, horizontalPadding, 0);
      TextInputEditText inputEditText = this.textInputEditText;
      if (inputEditText == null) {
         Intrinsics.throwUninitializedPropertyAccessException("textInputEditText");
         throw null;
      }
      inputLayout.addView(inputEditText);
      this.textInputLayout = inputLayout;
      // Kept for onStart, which restores the text from it.
      this.savedState = savedInstanceState;
   }

   @Override
   public final void onSaveInstanceState(Bundle outState) {
      TextInputEditText editText = this.textInputEditText;
      if (editText == null) {
         Intrinsics.throwUninitializedPropertyAccessException("textInputEditText");
         throw null;
      }
      // Written under the key that onStart reads back.
      outState.putCharSequence("arg_saved_text", editText.getText());
      super.onSaveInstanceState(outState);
   }
}
