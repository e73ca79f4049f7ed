// Stand-in for Material's dropdown end icon: a tap opens or closes it, once per touch and click pair.
package com.google.android.material.textfield;

public final class DropdownMenuEndIconDelegate {
    /** Set after a tap is handled, so the click that follows it is skipped. */
    public boolean dropdownPopupDirty;
    public long dropdownPopupActivatedAt;
    public boolean isEndIconChecked;

    public void showHideDropdown() {
        if (dropdownPopupDirty) {
            dropdownPopupDirty = false;
            return;
        }
        isEndIconChecked = !isEndIconChecked;
    }
}
