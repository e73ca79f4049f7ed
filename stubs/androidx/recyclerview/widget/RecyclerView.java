// Stand-in for androidx.recyclerview.widget.RecyclerView: a ScrollView holding a vertical LinearLayout
// with one row per adapter item, created and bound through the adapter.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ScrollView {
    private final LinearLayout rows;
    private final List<ViewHolder> holders = new ArrayList<>();
    private Adapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
    }

    public void setAdapter(Adapter adapter) {
        removeRows(0, holders.size());
        this.adapter = adapter;
        adapter.recyclerView = this;
        insertRows(0, adapter.getItemCount());
    }

    void insertRows(int position, int count) {
        for (int i = position; i < position + count; i++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            holder.ownerRecyclerView = this;
            holders.add(i, holder);
            rows.addView(holder.itemView, i);
            adapter.onBindViewHolder(holder, i);
        }
    }

    void removeRows(int position, int count) {
        for (int i = 0; i < count; i++) {
            holders.remove(position).ownerRecyclerView = null;
            rows.removeViewAt(position);
        }
    }

    /** Binds every row again to the item at its position. */
    void rebindRows() {
        for (int i = 0; i < holders.size(); i++) {
            adapter.onBindViewHolder(holders.get(i), i);
        }
    }

    /** A row's view and the RecyclerView it is bound to. */
    public static class ViewHolder {
        public final View itemView;
        RecyclerView ownerRecyclerView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /** Item count, bind and create, and the notifications that update the RecyclerView showing it. */
    public abstract static class Adapter {
        RecyclerView recyclerView;

        public abstract int getItemCount();

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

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

        /** Binds the shown rows again to their current positions. */
        final void notifyItemsRebound() {
            if (recyclerView != null) {
                recyclerView.rebindRows();
            }
        }
    }
}
