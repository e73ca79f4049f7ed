package widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.belvonor.viper4android.R;

import androidx.appcompat.app.AlertDialog;
import app.prefs.PresetNameDialog;

/**
 * Text watcher; kind 1 (the one in use) checks a PresetNameDialog's name after each change: an empty
 * name shows the error and disables the positive button, any other clears the error and enables it.
 */
public final class TextChangeWatcher implements TextWatcher {
    public final int kind;
    public final Object target;

    public TextChangeWatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        PresetNameDialog dialog = (PresetNameDialog) target;
        boolean empty = text.length() == 0;
        dialog.textInputLayout.setError(empty ? dialog.getString(R.string.dialog_preset_error_empty) : null);
        Dialog shown = dialog.getDialog();
        if (shown instanceof AlertDialog) {
            View positiveButton = ((AlertDialog) shown).getButton(DialogInterface.BUTTON_POSITIVE);
            if (positiveButton != null) {
                positiveButton.setEnabled(!empty);
            }
        }
    }
}
