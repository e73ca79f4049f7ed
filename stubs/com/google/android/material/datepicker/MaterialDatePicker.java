// Stand-in for Material's MaterialDatePicker: only what ClickHandler case 3 reaches.
package com.google.android.material.datepicker;

public final class MaterialDatePicker {
    public static final int INPUT_MODE_CALENDAR = 0;

    /** This picker has no date selector, so it fails as the library does. */
    public void getDateSelector() {
        throw new IllegalStateException("No date selector set");
    }
}
