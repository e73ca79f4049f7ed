// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: the RecyclerView stand-in always lays
// its rows out vertically, so only the orientation is kept.
package androidx.recyclerview.widget;

public class LinearLayoutManager {
    public final int orientation;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }
}
