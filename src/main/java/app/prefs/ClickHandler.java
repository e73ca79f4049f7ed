/*
 * Acts as one click listener for several unrelated widgets. kind picks a branch, and target is
 * cast to the type that branch expects, so the two must be built as a matching pair or the cast
 * fails. The branches dismiss a details sheet, forward a click to a preset item's menu button,
 * toggle a collapsible preference group, clear a text field, show or hide a dropdown, and switch
 * password masking.
 */
package app.prefs;

import android.app.Dialog;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroupKt;

import com.belvonor.viper4android.databinding.PresetItemBinding;
import com.belvonor.viper4android.preference.CollapsiblePreferenceGroup;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.ClearTextEndIconDelegate;
import com.google.android.material.textfield.DropdownMenuEndIconDelegate;
import com.google.android.material.textfield.PasswordToggleEndIconDelegate;

public final class ClickHandler implements View.OnClickListener {
   /**
    * Values 0 to 5 each have their own case; any other value falls through to the password toggle.
    */
   public final int kind;
   public final Object target;

   public ClickHandler(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0: {
            DialogFragment fragment = (DetailsBottomSheet) target;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Dialog dialog = fragment.getDialog();
            if (dialog instanceof BottomSheetDialog) {
               BottomSheetDialog sheetDialog = (BottomSheetDialog) dialog;
               // The behavior is created if absent.
               if (sheetDialog.behavior == null) {
                  sheetDialog.ensureContainerAndBehavior();
               }
            }

            // The fragment is dismissed whether or not its dialog is a bottom sheet dialog.
            fragment.dismiss();
            return;
         }
         case 1: {
            PresetItemBinding binding = (PresetItemBinding) target;
            Intrinsics.checkNotNullParameter(binding, "$this_with");
            // Hands the click to the menu button's own listener, so tapping the item behaves like
            // tapping its more button.
            binding.menuMore.callOnClick();
            return;
         }
         case 2: {
            CollapsiblePreferenceGroup group = (CollapsiblePreferenceGroup) target;
            Intrinsics.checkNotNullParameter(group, "this$0");
            // A group without children toggles its switch instead. If there is no switch widget,
            // the click has no effect.
            if (group.getPreferenceCount() == 0) {
               SwitchCompat switchWidget = group.switchWidget;
               if (switchWidget != null) {
                  switchWidget.toggle();
               }
            } else {
               // Every child is set to the inverse of the first child's visibility, so children that
               // differed end up matching.
               boolean flag = !group.getPreference(0).isVisible();
               // Example: children that are visible, hidden and visible give a flag of false, so
               // all three become hidden; a second click then shows all three.
               for (Iterator iterator = PreferenceGroupKt.getChildren(group).iterator(); iterator.hasNext();) {
                  Preference preference = (Preference) iterator.next();
                  preference.setVisible(flag);
               }
            }
            return;
         }
         case 3: {
            MaterialDatePicker picker = (MaterialDatePicker) target;
            picker.getDateSelector();
            throw null;
         }
         case 4: {
            ClearTextEndIconDelegate delegate = (ClearTextEndIconDelegate) target;
            EditText editText = delegate.editText;
            // With no attached EditText nothing happens, not even an icon refresh.
            if (editText != null) {
               Editable text = editText.getText();
               if (text != null) {
                  // refreshIconState runs even when the editable is null.
                  text.clear();
               }
               delegate.refreshIconState();
            }
            return;
         }
         case 5:
            ((DropdownMenuEndIconDelegate) target).showHideDropdown();
            return;
         default: {
            PasswordToggleEndIconDelegate delegate = (PasswordToggleEndIconDelegate) target;
            TextView textView = delegate.editText;
            if (textView != null) {
               // getSelectionEnd returns -1 when there is no selection, and the check below skips
               // that case. Otherwise the cursor is put back at the same position after the
               // transformation changes.
               int selectionEnd = textView.getSelectionEnd();
               TextView current = delegate.editText;
               // Masking counts as on when the transformation is a PasswordTransformationMethod.
               // In that case it is removed; otherwise the shared PasswordTransformationMethod
               // instance is applied.
               if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
                  delegate.editText.setTransformationMethod(null);
               } else {
                  delegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
               }
               if (selectionEnd >= 0) {
                  delegate.editText.setSelection(selectionEnd);
               }
               delegate.refreshIconState();
            }
            return;
         }
      }
   }
}
