// Stand-in for androidx.recyclerview.widget.RecyclerView.ViewHolder: a row's view and its RecyclerView.
package c1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class t1_2 {
    /** The item view. */
    public final View a;
    /** The RecyclerView the holder is bound to. */
    public RecyclerView r;

    public t1_2(View itemView) {
        a = itemView;
    }
}
