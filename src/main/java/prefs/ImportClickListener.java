package prefs;

import android.content.Intent;

import androidx.preference.Preference;

import com.belvonor.viper4android.fragment.SettingsFragment;

/**
 * Opens the document picker for an import; kinds 0, 1, 2 (preset, kernel, DDC) ask for request
 * codes 1, 2, 3, which SettingsFragment.onActivityResult handles.
 */
public final class ImportClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment fragment;
    public final int kind;

    public ImportClickListener(SettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onPreferenceClick(Preference preference) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        fragment.startActivityForResult(intent, kind + 1);
    }
}
