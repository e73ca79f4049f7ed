// Stand-in for androidx.appcompat.widget.PopupMenu: context, menu, anchor, popup helper and the item
// click listener, with the menu callback and dismiss listener it installs.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;

public final class PopupMenu {
    public Context mContext;
    public MenuBuilder mMenu;
    public View mAnchor;
    public MenuPopupHelper mPopup;
    public android.widget.PopupMenu.OnMenuItemClickListener mMenuItemClickListener;

    /** The menu's callback: hands item clicks to the popup menu's item listener. */
    public static final class MenuCallback implements MenuBuilder.Callback {
        private final PopupMenu popupMenu;

        public MenuCallback(PopupMenu popupMenu) {
            this.popupMenu = popupMenu;
        }

        @Override
        public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
            return popupMenu.mMenuItemClickListener != null && popupMenu.mMenuItemClickListener.onMenuItemClick(item);
        }
    }

    /** The popup's dismiss listener: makes the popup menu's helper forget the shown popup. */
    public static final class DismissListener implements android.widget.PopupMenu.OnDismissListener {
        private final PopupMenu popupMenu;

        public DismissListener(PopupMenu popupMenu) {
            this.popupMenu = popupMenu;
        }

        @Override
        public void onDismiss(android.widget.PopupMenu menu) {
            popupMenu.mPopup.popup = null;
        }
    }
}
