/*
 * Builds and shows a preset row's action popup by setting PopupMenu, MenuBuilder and
 * MenuPopupHelper fields directly, or relays a Snackbar action click, depending on mode. The row
 * title read at click time is handed to the menu's item listener together with the fragment and
 * holder.
 */
package app.prefs;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;

import com.belvonor.viper4android.R;
import com.belvonor.viper4android.databinding.PresetItemBinding;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

/**
 * Shared click listener; mode 0 opens a preset row's popup menu, and any other mode forwards the
 * click to payload, then dismisses the Snackbar owner with DISMISS_EVENT_ACTION.
 */
public final class PresetClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; owner and payload must have the types that branch casts them
     * to, or the click throws ClassCastException.
     */
    public final int mode;
    public final Object owner;
    public final Object payload;

    public PresetClickListener(Object owner, int mode, Object payload) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                PresetViewHolder preset = (PresetViewHolder) owner;
                PresetItemBinding itemBinding = (PresetItemBinding) payload;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(preset, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemBinding, "$this_with");
                kotlin.jvm.internal.Intrinsics.checkNotNull(view);
                // The title is read when the button is clicked, so it is whatever text the row
                // currently shows.
                CharSequence title = itemBinding.textView.getText();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "getText(...)");
                androidx.fragment.app.Fragment fragment = preset.fragment;
                Context context = fragment.requireContext();
                PopupMenu popupMenu = new PopupMenu();
                popupMenu.mContext = context;
                popupMenu.mAnchor = view;

                MenuBuilder menu = new MenuBuilder(context);
                popupMenu.mMenu = menu;
                // The menu callback and the dismiss listener are both built around popupMenu,
                // tying the menu's events back to it.
                menu.mCallback = new PopupMenu.MenuCallback(popupMenu);

                var popup = new MenuPopupHelper(R.attr.popupMenuStyle, 0, context, view, menu, false);
                popupMenu.mPopup = popup;
                popup.mDropDownGravity = Gravity.NO_GRAVITY;
                popup.mOnDismissListener = new PopupMenu.DismissListener(popupMenu);
                // Each item's id equals its order (0 load, 1 overwrite, 2 rename, 3 delete), so
                // the chosen item's id tells which of the four actions was picked.
                popupMenu.mMenu.add(0, 0, 0, fragment.getString(R.string.load));
                popupMenu.mMenu.add(0, 1, 1, fragment.getString(R.string.overwrite));
                popupMenu.mMenu.add(0, 2, 2, fragment.getString(R.string.rename));
                popupMenu.mMenu.add(0, 3, 3, fragment.getString(R.string.delete));
                popupMenu.mMenuItemClickListener = new PresetMenuItemListener(fragment, title, preset, 0);
                // A popup that is already showing is left alone, so repeated taps do not stack
                // popups; a helper without an anchor view is rejected before showing.
                if (!popup.isShowing()) {
                    if (popup.mAnchorView == null) {
                        throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                    }
                    popup.showPopup(0, 0, false, false);
                }
                break;
            default:
                Snackbar bar = (Snackbar) owner;
                View.OnClickListener listener = (View.OnClickListener) payload;
                // The wrapped listener runs before the bar is dismissed.
                listener.onClick(view);
                // DISMISS_EVENT_ACTION tells Snackbar callbacks that the bar closed because its
                // action was pressed, not by timeout or swipe.
                bar.dispatchDismiss(BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_ACTION);
        }
    }
}
