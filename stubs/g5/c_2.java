// Stand-in for a lambda class (found under this obfuscated name) serving as a MenuBuilder callback:
// kind 8 hands item clicks to the popup menu's item listener.
package g5;

import android.view.MenuItem;

public final class c_2 {
    public final int kind;
    public final q4.b_2 helper;

    public c_2(int kind, q4.b_2 helper) {
        this.kind = kind;
        this.helper = helper;
    }

    /** onMenuItemSelected */
    public boolean a(j.o_2 menu, MenuItem item) {
        return helper.e != null && helper.e.onMenuItemClick(item);
    }
}
