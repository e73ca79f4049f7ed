package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Collects a dialog's title, message, view and buttons and makes the AlertDialog. A button whose
 * text is null is left out; the negative button has no listener and just closes the dialog.
 */
public final class DialogBuilder {
    public final Params params = new Params();
    private final Context context;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public DialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        params.positiveButtonText = text;
        params.positiveButtonListener = listener;
        return this;
    }

    public DialogBuilder setNegativeButtonText(String text) {
        params.negativeButtonText = text;
        return this;
    }

    public AlertDialog create() {
        AlertDialog dialog = new AlertDialog(context);
        dialog.setTitle(params.title);
        if (params.message != null) {
            dialog.setMessage(params.message);
        }
        if (params.view != null) {
            dialog.setView(params.view);
        }
        if (params.positiveButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, params.positiveButtonText, params.positiveButtonListener);
        }
        if (params.neutralButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, params.neutralButtonText, params.neutralButtonListener);
        }
        if (params.negativeButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, params.negativeButtonText,
                    (DialogInterface.OnClickListener) null);
        }
        return dialog;
    }

    public static final class Params {
        public CharSequence title;
        public CharSequence message;
        public View view;
        public CharSequence positiveButtonText;
        public DialogInterface.OnClickListener positiveButtonListener;
        public CharSequence neutralButtonText;
        public DialogInterface.OnClickListener neutralButtonListener;
        public CharSequence negativeButtonText;
    }
}
