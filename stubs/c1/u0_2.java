// Stand-in for androidx.recyclerview.widget.RecyclerView.Adapter: item count, bind and create, and the
// notifications that update the RecyclerView showing it.
package c1;

import androidx.recyclerview.widget.RecyclerView;

public abstract class u0_2 {
    /** The RecyclerView showing this adapter, if any. */
    public RecyclerView recyclerView;

    /** getItemCount */
    public abstract int a();

    /** onBindViewHolder */
    public abstract void d(t1_2 holder, int position);

    /** onCreateViewHolder */
    public abstract t1_2 e(RecyclerView parent, int viewType);

    public final void notifyItemRangeInserted(int position, int count) {
        if (recyclerView != null) {
            recyclerView.insertRows(position, count);
        }
    }

    public final void notifyItemRangeRemoved(int position, int count) {
        if (recyclerView != null) {
            recyclerView.removeRows(position, count);
        }
    }

    public final void notifyItemsRebound() {
        if (recyclerView != null) {
            recyclerView.rebindRows();
        }
    }
}
