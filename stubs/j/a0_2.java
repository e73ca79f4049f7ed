// Stand-in for androidx.appcompat.view.menu.MenuPopupHelper: shows the menu's items in the platform's
// PopupMenu at the anchor; item clicks go to the menu's callback, dismissal to the dismiss listener.
package j;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

public final class a0_2 {
    private final Context context;
    private final o_2 menu;
    /** Anchor. */
    public View f;
    /** Gravity. */
    public int g;
    /** Dismiss listener. */
    public PopupMenu.OnDismissListener k;
    /** The shown popup, null when none. */
    public PopupMenu popup;

    public a0_2(int styleAttr, int styleRes, Context context, View anchor, o_2 menu, boolean overflowOnly) {
        this.context = context;
        this.f = anchor;
        this.menu = menu;
    }

    /** isShowing */
    public boolean b() {
        return popup != null;
    }

    /** show */
    public void d(int x, int y, boolean useOffsets, boolean showTitle) {
        popup = new PopupMenu(context, f, g);
        for (int i = 0; i < menu.ids.size(); i++) {
            int[] id = menu.ids.get(i);
            popup.getMenu().add(id[0], id[1], id[2], menu.titles.get(i));
        }
        popup.setOnMenuItemClickListener(item -> menu.e.a(menu, item));
        popup.setOnDismissListener(k);
        popup.show();
    }
}
