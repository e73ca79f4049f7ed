package prefs;

import android.content.Context;

import com.belvonor.viper4android.ViPERApp;

import app.ui.AppPreferences;

/** Readies what the preset widget reads: the preset directory and the default preferences. */
public final class PrefsRepository {
    private PrefsRepository() {
    }

    public static void initialize(Context context) {
        ViPERApp.PRESET_DIRECTORY.mkdirs();
        AppPreferences.FACTORY.getInstance(context);
    }
}
