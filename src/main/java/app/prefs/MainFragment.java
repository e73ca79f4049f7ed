package app.prefs;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SeekBarPreference;

import com.belvonor.viper4android.R;
import com.belvonor.viper4android.ViPERApp;

import java.io.File;

import app.crashlytics.CrashlyticsHandler;

/**
 * The effects screen.
 */
public final class MainFragment extends PreferenceFragmentCompat {
    public static final String TAG = "main";
    public static final String KEY_GRAPHIC_EQ = "graphic_eq_bands";
    /** The option at index. */
    public static String pickOption(int index, String[] options) {
        return options[index];
    }

    /** Maps a position from 0 to 1 onto min to max on a logarithmic scale. */
    public static double logScale(double position, double min, double max) {
        return min * Math.pow(max / min, position);
    }

    @Override
    public void onCreatePreferences(String rootKey) {
        setPreferencesFromResource(rootKey, R.xml.preferences_main);
        summarize("output_volume", new ChoiceSummaryUpdater(this, "%", 0));
        summarize(getString(R.string.key_playback_gain_max_scaler), new ChoiceSummaryUpdater(this, "x", 6));
        summarize("output_limiter", new SummaryUpdater("dB", 0));
        summarize("output_pan", new CrashlyticsHandler(4));
        findPreference(KEY_GRAPHIC_EQ).setOnPreferenceClickListener(preference -> {
            EqualizerDialog dialog = new EqualizerDialog();
            dialog.title = String.valueOf(preference.getTitle());
            dialog.positiveButtonText = getString(R.string.ok);
            dialog.show(getFragmentManager(), "equalizer");
        });
    }

    /** Shows the seek bar's value in its summary now and after each change. */
    private void summarize(String key, Preference.OnPreferenceChangeListener listener) {
        SeekBarPreference preference = findPreference(key);
        preference.setOnPreferenceChangeListener(listener);
        listener.onPreferenceChange(preference, preference.getValue());
    }

    @Override
    public void onStart() {
        super.onStart();
        // The folders can change while the screen is in the back stack, so the choosers are set
        // up each time it starts.
        chooser("convolver_kernel", ViPERApp.KERNEL_DIRECTORY, 0);
        chooser("ddc_file", ViPERApp.DDC_DIRECTORY, 1);
    }

    /** Offers the folder's files, or reports the empty folder on a click. */
    private void chooser(String key, File directory, int kind) {
        ListPreference preference = findPreference(key);
        String[] names = directory.list();
        if (names == null || names.length == 0) {
            preference.setOnPreferenceClickListener(new PreferenceClickListener(this, directory, kind));
        } else {
            preference.setOnPreferenceClickListener(null);
            preference.setEntries(names);
        }
    }
}
