// Stand-in for androidx.preference.PreferenceViewHolder: the row view of one preference.
package androidx.preference;

import android.view.View;

public final class PreferenceViewHolder {
    public final View itemView;

    public PreferenceViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public View findViewById(int id) {
        return itemView.findViewById(id);
    }
}
