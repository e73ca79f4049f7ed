// Stand-in for androidx.appcompat.view.menu.MenuBuilder: the items to show and the callback of clicks.
package j;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class o_2 {
    public final Context context;
    /** Item ids: group, id, order. */
    public final List<int[]> ids = new ArrayList<>();
    public final List<CharSequence> titles = new ArrayList<>();
    /** Callback. */
    public g5.c_2 e;

    public o_2(Context context) {
        this.context = context;
    }

    /** add */
    public void a(int group, int id, int order, CharSequence title) {
        ids.add(new int[]{group, id, order});
        titles.add(title);
    }
}
