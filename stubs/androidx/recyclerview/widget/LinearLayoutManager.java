// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: the RecyclerView stand-in always lays
// its rows out vertically, as this layout manager does by default, so it holds nothing.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {
    public LinearLayoutManager(Context context) {
    }
}
