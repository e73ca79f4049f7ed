// The app's own click callback under the obfuscated name its caller uses: SettingsFragment's action on the
// notification-settings entry; kind 2 starts its Intent from the fragment.
package androidx.fragment.app;

import android.content.Intent;

import androidx.preference.Preference;

import preferences.PreferenceClickCallback;

public final class f_2 implements PreferenceClickCallback {
    public final Fragment fragment;
    public final int kind;
    public final Object payload;

    public f_2(Fragment fragment, int kind, Object payload) {
        this.fragment = fragment;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void onClick(Preference preference) {
        // Kind 2 is the only one the app uses.
        if (kind == 2) {
            fragment.startActivity((Intent) payload);
        }
    }
}
