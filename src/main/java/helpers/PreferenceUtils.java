package helpers;

import androidx.preference.Preference;

import preferences.PreferenceAdapter;

public final class PreferenceUtils {
    private PreferenceUtils() {
    }

    /** Hides the preference's row; the adapter showing it re-syncs once. */
    public static void hide(Preference preference) {
        if (preference.H) {
            preference.H = false;
            PreferenceAdapter adapter = preference.R;
            if (adapter != null) {
                adapter.handler.removeCallbacks(adapter.syncRunnable);
                adapter.handler.post(adapter.syncRunnable);
            }
        }
    }
}
