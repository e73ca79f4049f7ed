// Stand-in for Material's BottomSheetBehavior: whether the sheet may be hidden.
package com.google.android.material.bottomsheet;

public final class BottomSheetBehavior {
    public boolean hideable;
}
