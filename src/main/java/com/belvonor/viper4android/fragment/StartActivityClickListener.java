// SettingsFragment's action on the notification-settings entry: starts its Intent from the fragment.
package com.belvonor.viper4android.fragment;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

/**
 * Holds a fixed Intent; every click starts it again, and the clicked preference itself is never
 * read.
 */
public final class StartActivityClickListener implements Preference.OnPreferenceClickListener {
    public final Fragment fragment;
    public final Intent intent;

    public StartActivityClickListener(Fragment fragment, Intent intent) {
        this.fragment = fragment;
        this.intent = intent;
    }

    @Override
    public void onPreferenceClick(Preference preference) {
        // Fragment.startActivity throws if the fragment is not attached to a host at click time.
        fragment.startActivity(intent);
    }
}
