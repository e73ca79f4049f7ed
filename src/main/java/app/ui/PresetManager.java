package app.ui;

import android.content.Context;
import android.util.Log;

/** One per app; records the update flags sent after a preset changes. */
public final class PresetManager {
    public static final Companion Companion = new Companion();
    private static PresetManager instance;

    public final Context context;
    /** The flags of the last update. */
    public int flags;

    private PresetManager(Context context) {
        this.context = context;
    }

    public void update(int flags) {
        this.flags = flags;
        Log.d("PresetManager", "update: flags = " + flags);
    }

    public static final class Companion {
        private Companion() {
        }

        public synchronized PresetManager getInstance(Context context) {
            if (instance == null) {
                instance = new PresetManager(context.getApplicationContext());
            }
            return instance;
        }
    }
}
