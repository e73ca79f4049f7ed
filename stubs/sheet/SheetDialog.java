// Stand-in for Material's BottomSheetDialog: a dialog shown at the bottom of the screen, full width,
// with a behavior that is hideable while the dialog is cancelable.
package sheet;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

public class SheetDialog extends Dialog {
    public Behavior behavior;
    private boolean cancelable = true;

    public SheetDialog(Context context) {
        super(context);
    }

    @Override
    protected void onStart() {
        super.onStart();
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        this.cancelable = cancelable;
        if (behavior != null) {
            behavior.hideable = cancelable;
        }
    }

    public void ensureBehavior() {
        behavior = new Behavior();
        behavior.hideable = cancelable;
    }

    /** Stand-in for BottomSheetBehavior. */
    public static final class Behavior {
        public boolean hideable;
    }
}
