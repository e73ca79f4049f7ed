// Stand-in for androidx.recyclerview.widget.AdapterListUpdateCallback: passes a list differ's changes
// on to its adapter.
package c1;

public final class n0_2 {
    public final u0_2 adapter;

    public n0_2(u0_2 adapter) {
        this.adapter = adapter;
    }

    /** onInserted */
    public void b(int position, int count) {
        adapter.notifyItemRangeInserted(position, count);
    }

    /** onRemoved */
    public void c(int position, int count) {
        adapter.notifyItemRangeRemoved(position, count);
    }
}
