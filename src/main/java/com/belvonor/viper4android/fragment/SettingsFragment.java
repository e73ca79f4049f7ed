/*
 * Builds the general settings screen from XML and wires its entries. The three import entries get
 * ImportClickListener instances tagged 0, 1 and 2, and the legacy-mode entry gets a change
 * listener. The notification entry opens the system notification settings for this app, or is
 * hidden when nothing can handle that intent. Results arriving in onActivityResult with request
 * codes 1 to 3 launch a PresetImportTask, KernelImporter or DdcImporter on the IO dispatcher.
 * onCreate obtains the AppPreferences and PresetManager instances before the superclass creates
 * the screen.
 */
package com.belvonor.viper4android.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import android.provider.Settings;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.prefs.DdcImporter;
import prefs.ImportClickListener;
import app.prefs.KernelImporter;
import prefs.LegacyModeListener;
import app.prefs.PresetImportTask;

import app.ui.AppPreferences;
import app.ui.PresetManager;

public final class SettingsFragment extends PreferenceFragmentCompat {

    @Override
    public final void onCreatePreferences(String rootKey) {
        setPreferencesFromResource(rootKey, com.belvonor.viper4android.R.xml.preferences_general);
        // Each lookup is null-checked because findPreference returns null for a key that the
        // inflated XML does not contain.
        Preference importPresetPreference = findPreference("import_preset");
        if (importPresetPreference != null) {
            importPresetPreference.setOnPreferenceClickListener(new ImportClickListener(this, 0));
        }
        Preference importKernelPreference = findPreference("import_kernel");
        if (importKernelPreference != null) {
            importKernelPreference.setOnPreferenceClickListener(new ImportClickListener(this, 1));
        }
        Preference importDdcPreference = findPreference("import_vdc");
        if (importDdcPreference != null) {
            importDdcPreference.setOnPreferenceClickListener(new ImportClickListener(this, 2));
        }
        Preference notificationPreference = findPreference(getString(com.belvonor.viper4android.R.string.key_notification_settings));
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        // The package is stored under the plain "app_package" key and under
        // Settings.EXTRA_APP_PACKAGE, with the uid under "app_uid", so either set of extras is
        // present for whichever settings screen resolves the intent.
        intent.putExtra("app_package", requireContext().getPackageName());
        intent.putExtra("app_uid", requireContext().getApplicationInfo().uid);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().getPackageName());
        // Hide the entry when no activity can show the notification settings.
        if (intent.resolveActivity(requireContext().getPackageManager()) == null && notificationPreference != null) {
            notificationPreference.setVisible(false);
        }
        Preference legacyModePreference = findPreference(getString(com.belvonor.viper4android.R.string.key_legacy_mode));
        if (legacyModePreference != null) {
            legacyModePreference.setOnPreferenceChangeListener(new LegacyModeListener(this, 2));
        }
        if (notificationPreference != null) {
            // The same intent that was checked for a handler above is the one this click listener
            // receives.
            notificationPreference.setOnPreferenceClickListener(new StartActivityClickListener(this, intent));
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results, results without data and unknown request codes fall through to the
        // superclass.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 1:
                    // Each import runs in a fresh scope on the IO dispatcher, not the fragment's
                    // own lifecycle scope, and receives the result Intent and this fragment; the
                    // return after launching skips the superclass call.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                            CoroutineStart.DEFAULT, new PresetImportTask(data, this, null));
                    return;
                case 2:
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                            CoroutineStart.DEFAULT, new KernelImporter(data, this, null));
                    return;
                case 3:
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                            CoroutineStart.DEFAULT, new DdcImporter(data, this, null));
                    return;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Both instances are requested before super.onCreate, which in PreferenceFragmentCompat
        // calls onCreatePreferences, so they exist by the time the listeners are built.
        AppPreferences.FACTORY.getInstance(requireContext());
        PresetManager.Companion.getInstance(requireContext());
        super.onCreate(savedInstanceState);
    }
}
