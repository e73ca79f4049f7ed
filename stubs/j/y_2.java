// Stand-in for a lambda class (found under this obfuscated name) serving as a popup's dismiss listener:
// kind 1 makes the popup menu's helper forget the shown popup.
package j;

import android.widget.PopupMenu;

public final class y_2 implements PopupMenu.OnDismissListener {
    public final int kind;
    public final q4.b_2 helper;

    public y_2(int kind, q4.b_2 helper) {
        this.kind = kind;
        this.helper = helper;
    }

    @Override
    public void onDismiss(PopupMenu menu) {
        helper.d.popup = null;
    }
}
