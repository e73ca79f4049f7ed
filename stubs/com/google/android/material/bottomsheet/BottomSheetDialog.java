// Stand-in for Material's BottomSheetDialog: a dialog shown at the bottom of the screen, full width,
// with a behavior that is hideable while the dialog is cancelable.
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

public class BottomSheetDialog extends Dialog {
    public BottomSheetBehavior behavior;
    private boolean cancelable = true;

    public BottomSheetDialog(Context context) {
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

    public void ensureContainerAndBehavior() {
        behavior = new BottomSheetBehavior();
        behavior.hideable = cancelable;
    }
}
