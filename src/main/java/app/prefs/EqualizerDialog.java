/*
 * Shows an EqualizerSurface inside the dialog, filled from the graphic EQ preference, a string of
 * band gains each followed by a semicolon. The surface's touch listener is given this dialog, and
 * setBandGain redraws the surface, rewrites the whole string and makes MainFragment's entry
 * refresh.
 */
package app.prefs;

import android.preference.PreferenceManager;

import com.belvonor.viper4android.view.EqualizerSurface;

import androidx.appcompat.app.AlertDialog;

/**
 * Edits the graphic equalizer: a touch on the surface sets the nearest band's gain, which is saved
 * to the graphic equalizer preference at once.
 */
public final class EqualizerDialog extends PersistentDialog {
    public EqualizerSurface dialogEqualizerView;

    @Override
    public void configureDialog(AlertDialog.Builder builder) {
        EqualizerSurface surface = new EqualizerSurface(requireContext(), null);
        String saved = PreferenceManager.getDefaultSharedPreferences(requireContext()).getString(MainFragment.KEY_GRAPHIC_EQ, "");
        String[] levels = saved.split(";");
        // split drops trailing empty strings, so "3.0;-1.5;" fills bands 0 and 1; values past the
        // surface's band count are ignored and bands with no value stay at 0.
        for (int band = 0; band < levels.length && band < surface.bandLevels.length; band++) {
            surface.bandLevels[band] = Float.parseFloat(levels[band]);
        }
        surface.setOnTouchListener(new TouchHandler(0, this));
        dialogEqualizerView = surface;
        builder.P.mView = surface;
    }

    public void setBandGain(int band, float gain) {
        EqualizerSurface surface = dialogEqualizerView;
        surface.bandLevels[band] = gain;
        surface.invalidate();
        StringBuilder levels = new StringBuilder();
        for (float level : surface.bandLevels) {
            levels.append(level).append(';');
        }
        PreferenceManager.getDefaultSharedPreferences(requireContext()).edit()
                .putString(MainFragment.KEY_GRAPHIC_EQ, levels.toString()).apply();
        // Needs MainFragment in this fragment manager under its TAG, where MainActivity adds it.
        MainFragment main = (MainFragment) getFragmentManager().findFragmentByTag(MainFragment.TAG);
        main.findPreference(MainFragment.KEY_GRAPHIC_EQ).notifyChanged();
    }
}
