package helpers;

import androidx.preference.Preference;

import androidx.preference.PreferenceGroupAdapter;

public final class PreferenceUtils {
    private PreferenceUtils() {
    }

    /** Hides the preference's row; the adapter showing it re-syncs once. */
    public static void hide(Preference preference) {
        if (preference.mVisible) {
            preference.mVisible = false;
            PreferenceGroupAdapter adapter = preference.mListener;
            if (adapter != null) {
                adapter.mHandler.removeCallbacks(adapter.mSyncRunnable);
                adapter.mHandler.post(adapter.mSyncRunnable);
            }
        }
    }
}
