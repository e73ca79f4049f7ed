// Stand-in for androidx.fragment.app.f_2, an obfuscated click callback; kind 2 starts its Intent from the fragment.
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
