// Stand-in for androidx.appcompat.view.menu.MenuPopupHelper: shows the menu's items in the platform's
// PopupMenu at the anchor; item clicks go to the menu's callback, dismissal to the dismiss listener.
package androidx.appcompat.view.menu;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

public final class MenuPopupHelper {
    private final Context context;
    private final MenuBuilder menu;
    public View mAnchorView;
    public int mDropDownGravity;
    public PopupMenu.OnDismissListener mOnDismissListener;
    /** The shown popup, null when none. */
    public PopupMenu popup;

    public MenuPopupHelper(int popupStyleAttr, int popupStyleRes, Context context, View anchorView, MenuBuilder menu,
            boolean overflowOnly) {
        this.context = context;
        this.mAnchorView = anchorView;
        this.menu = menu;
    }

    public boolean isShowing() {
        return popup != null;
    }

    public void showPopup(int xOffset, int yOffset, boolean useOffsets, boolean showTitle) {
        popup = new PopupMenu(context, mAnchorView, mDropDownGravity);
        for (int i = 0; i < menu.ids.size(); i++) {
            int[] id = menu.ids.get(i);
            popup.getMenu().add(id[0], id[1], id[2], menu.titles.get(i));
        }
        popup.setOnMenuItemClickListener(item -> menu.mCallback.onMenuItemSelected(menu, item));
        popup.setOnDismissListener(mOnDismissListener);
        popup.show();
    }
}
