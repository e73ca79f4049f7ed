/*
 * Lazily creates one shared AppPreferences wrapping the default SharedPreferences, reached through
 * FACTORY.getInstance.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** One per app; holds the app's default preferences. */
public final class AppPreferences {
    public static final Factory FACTORY = new Factory();
    private static AppPreferences instance;

    public final SharedPreferences preferences;

    private AppPreferences(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static final class Factory {
        private Factory() {
        }

        public synchronized AppPreferences getInstance(Context context) {
            if (instance == null) {
                // Later calls return the first instance whatever context they pass; the method is
                // synchronized on the single Factory, so two threads cannot both create one.
                instance = new AppPreferences(context.getApplicationContext());
            }
            return instance;
        }
    }
}
