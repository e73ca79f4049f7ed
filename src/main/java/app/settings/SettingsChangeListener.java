package app.settings;

import androidx.preference.Preference;

/**
 * Called before a preference saves a new value; returning false keeps the old value.
 */
public interface SettingsChangeListener {
    boolean onPreferenceChange(Preference preference, Object newValue);
}
