// Stand-in for androidx.recyclerview.widget.ListAdapter's list listener: when the differ publishes a
// list, the adapter's shown rows are bound again to their current positions.
package c1;

import java.util.List;

public final class l0_2 {
    public final u0_2 adapter;

    public l0_2(u0_2 adapter) {
        this.adapter = adapter;
    }

    /** onCurrentListChanged */
    public void a(List currentList) {
        adapter.notifyItemsRebound();
    }
}
