// Stand-in for androidx.appcompat.view.menu.MenuBuilder: the items to show and the callback of clicks.
package androidx.appcompat.view.menu;

import android.content.Context;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

public final class MenuBuilder {
    public final Context context;
    /** Item ids: group, id, order. */
    public final List<int[]> ids = new ArrayList<>();
    public final List<CharSequence> titles = new ArrayList<>();
    public Callback mCallback;

    public MenuBuilder(Context context) {
        this.context = context;
    }

    public void add(int groupId, int itemId, int order, CharSequence title) {
        ids.add(new int[]{groupId, itemId, order});
        titles.add(title);
    }

    public interface Callback {
        boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);
    }
}
