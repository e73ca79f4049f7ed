// Stand-in for androidx.recyclerview.widget.RecyclerView: a ScrollView holding a vertical LinearLayout
// with one row per adapter item, created and bound through the adapter.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

import c1.t1_2;
import c1.u0_2;

public class RecyclerView extends ScrollView {
    private final LinearLayout rows;
    private final List<t1_2> holders = new ArrayList<>();
    private u0_2 adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
    }

    public void setAdapter(u0_2 adapter) {
        removeRows(0, holders.size());
        this.adapter = adapter;
        adapter.recyclerView = this;
        insertRows(0, adapter.a());
    }

    /** getChildAdapterPosition */
    public int F(t1_2 holder) {
        return holders.indexOf(holder);
    }

    public void insertRows(int position, int count) {
        for (int i = position; i < position + count; i++) {
            t1_2 holder = adapter.e(this, 0);
            holder.r = this;
            holders.add(i, holder);
            rows.addView(holder.a, i);
            adapter.d(holder, i);
        }
    }

    public void removeRows(int position, int count) {
        for (int i = 0; i < count; i++) {
            holders.remove(position).r = null;
            rows.removeViewAt(position);
        }
    }

    /** Binds every row again to the item at its position. */
    public void rebindRows() {
        for (int i = 0; i < holders.size(); i++) {
            adapter.d(holders.get(i), i);
        }
    }
}
