// Stand-in for the obfuscated androidx.activity.i_2: the Runnable a preference adapter posts to re-sync its rows.
package androidx.activity;

import preferences.PreferenceAdapter;

public final class i_2 implements Runnable {
    public final PreferenceAdapter adapter;

    public i_2(PreferenceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.sync();
    }
}
