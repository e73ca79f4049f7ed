// Stand-in for androidx.appcompat.app.AlertController: only its AlertParams, what a Builder collects.
package androidx.appcompat.app;

import android.content.DialogInterface;
import android.view.View;

public final class AlertController {
    private AlertController() {
    }

    /**
     * Fewer fields than the library's AlertParams, which also holds icon and items.
     */
    public static final class AlertParams {
        public CharSequence mTitle;
        public CharSequence mMessage;
        public View mView;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNeutralButtonText;
        public DialogInterface.OnClickListener mNeutralButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
    }
}
