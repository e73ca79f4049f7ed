// Stand-in for androidx.preference.PreferenceViewHolder: the row view of one preference.
package preferences;

import android.view.View;

public final class PreferenceHolder {
    public final View itemView;

    public PreferenceHolder(View itemView) {
        this.itemView = itemView;
    }

    public View findViewById(int id) {
        return itemView.findViewById(id);
    }
}
