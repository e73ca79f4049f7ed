// Stand-in for androidx.preference.PreferenceGroupAdapter, on plain views: the visible preferences of a
// screen as rows of a vertical LinearLayout.
package androidx.preference;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class PreferenceGroupAdapter {
    final Handler mHandler = new Handler(Looper.getMainLooper());
    /** Posted to re-sync the rows. */
    final Runnable mSyncRunnable = this::updatePreferences;
    public final PreferenceScreen screen;
    public final LinearLayout list;

    public PreferenceGroupAdapter(PreferenceScreen screen, LinearLayout list) {
        this.screen = screen;
        this.list = list;
    }

    /** Rebuilds the rows: each group's row, then its children's; hidden ones get none. */
    public void updatePreferences() {
        list.removeAllViews();
        addRows(screen, true);
    }

    private void addRows(PreferenceGroup group, boolean shown) {
        for (Preference preference : group.mPreferences) {
            preference.mListener = this;
            boolean visible = shown && preference.mVisible;
            preference.bind(visible ? inflateRow(preference) : null);
            if (preference instanceof PreferenceGroup) {
                addRows((PreferenceGroup) preference, visible);
            }
        }
    }

    private View inflateRow(Preference preference) {
        LayoutInflater inflater = LayoutInflater.from(list.getContext());
        View row = inflater.inflate(preference.getLayoutResource(), list, false);
        ViewGroup frame = row.findViewById(android.R.id.widget_frame);
        if (frame != null && preference.getWidgetLayoutResource() != 0) {
            inflater.inflate(preference.getWidgetLayoutResource(), frame, true);
        }
        list.addView(row);
        return row;
    }
}
