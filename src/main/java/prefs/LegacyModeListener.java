package prefs;

import android.util.Log;

import androidx.preference.Preference;

import com.belvonor.viper4android.fragment.SettingsFragment;

/** Accepts every change of the legacy mode switch, so the switch saves it. */
public final class LegacyModeListener implements Preference.OnPreferenceChangeListener {
    public final SettingsFragment fragment;
    public final int kind;

    public LegacyModeListener(SettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        Log.d("SettingsFragment", "Legacy mode = " + newValue);
        return true;
    }
}
