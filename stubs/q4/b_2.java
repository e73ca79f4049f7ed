// Stand-in for androidx.appcompat.widget.PopupMenu: context, menu, anchor, popup helper and the item
// click listener.
package q4;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

public final class b_2 {
    public Context a;
    /** Menu. */
    public j.o_2 b;
    /** Anchor. */
    public View c;
    /** Popup helper. */
    public j.a0_2 d;
    /** Item click listener. */
    public PopupMenu.OnMenuItemClickListener e;
}
