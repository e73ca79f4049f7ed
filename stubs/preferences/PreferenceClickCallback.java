// Stand-in for androidx.preference.Preference.OnPreferenceClickListener.
package preferences;

import androidx.preference.Preference;

public interface PreferenceClickCallback {
    void onClick(Preference preference);
}
