// Stand-in for androidx.appcompat.app.AlertDialog: the platform's AlertDialog, and its Builder, which
// collects a title, message, view and buttons and makes the dialog; a button whose text is null is
// left out.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Extends the platform AlertDialog; the library's extends AppCompatDialog instead.
 */
public class AlertDialog extends android.app.AlertDialog {
    public AlertDialog(Context context) {
        super(context);
    }

    /**
     * Has no setTitle, setMessage, setView or setNeutralButton, unlike the library's Builder;
     * these are set through P directly.
     */
    public static class Builder {
        public final AlertController.AlertParams P = new AlertController.AlertParams();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            P.mPositiveButtonText = text;
            P.mPositiveButtonListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            P.mNegativeButtonText = text;
            P.mNegativeButtonListener = listener;
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context);
            dialog.setTitle(P.mTitle);
            if (P.mMessage != null) {
                dialog.setMessage(P.mMessage);
            }
            if (P.mView != null) {
                dialog.setView(P.mView);
            }
            if (P.mPositiveButtonText != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, P.mPositiveButtonText, P.mPositiveButtonListener);
            }
            if (P.mNeutralButtonText != null) {
                dialog.setButton(DialogInterface.BUTTON_NEUTRAL, P.mNeutralButtonText, P.mNeutralButtonListener);
            }
            if (P.mNegativeButtonText != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, P.mNegativeButtonText, P.mNegativeButtonListener);
            }
            return dialog;
        }
    }
}
