/*
 * Hosts MainFragment as the screen's content and a two-item options menu: presets opens the preset
 * list dialog, settings swaps in SettingsFragment with a back-stack entry. Preset dialogs report
 * buttons through onClick or straight to onDialogResult, which routes by button and fragment tag.
 * A neutral press on the list opens a new-preset name dialog, and positive presses on the name
 * dialogs save or rename a preset file and then notify the widgets.
 */
package com.belvonor.viper4android;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.FragmentActivity;

import com.belvonor.viper4android.fragment.SettingsFragment;

import app.prefs.MainFragment;
import app.prefs.PersistentDialog;
import app.prefs.PresetListFragment;
import app.prefs.PresetNameDialog;
import app.ui.PresetBarCallback;
import loader.PresetLoader;
import com.google.android.material.snackbar.Snackbar;
import widgets.PresetsWidgetNotifier;

/**
 * Shows the effects screen; its menu opens the presets and the settings. The preset dialogs
 * report their buttons to onDialogResult.
 */
public final class MainActivity extends FragmentActivity implements PersistentDialog.OnClickListener {
    public static final String TAG_LIST = "preset_load";
    public static final String TAG_NEW = "preset_new";
    public static final String TAG_RENAME = "preset_rename";
    private static final int MENU_PRESETS = 1;
    private static final int MENU_SETTINGS = 2;
    public static int N;
    /**
     * The preset bar now showing; set by PresetMenuItemListener and cleared by PresetBarCallback
     * when its change is dropped.
     */
    public Snackbar snackbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores MainFragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MainFragment(), MainFragment.TAG).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, MENU_PRESETS, 0, R.string.presets);
        menu.add(0, MENU_SETTINGS, 1, R.string.settings);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_PRESETS) {
            PresetListFragment list = new PresetListFragment();
            list.title = getString(R.string.presets);
            list.neutralButtonText = getString(R.string.new_preset);
            list.negativeButtonText = getString(R.string.cancel);
            // Kind 2 ignores the event, so onDismissed here just shows the list under TAG_LIST.
            new PresetBarCallback(list, this).onDismissed(0);
            return true;
        }
        if (item.getItemId() == MENU_SETTINGS) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment()).addToBackStack(null).commit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(PersistentDialog dialog, int which) {
        // Routes by the dialog's fragment tag, so the tag given when the dialog was shown decides
        // the action.
        onDialogResult(which, dialog.getTag(), dialog.itemName, null);
    }

    /** which is the dialog button: -1 positive, -3 neutral. */
    public void onDialogResult(int which, String tag, CharSequence item, Editable text) {
        if (which == DialogInterface.BUTTON_NEUTRAL && TAG_LIST.equals(tag)) {
            PresetNameDialog dialog = new PresetNameDialog();
            dialog.title = getString(R.string.new_preset);
            dialog.positiveButtonText = getString(R.string.ok);
            dialog.negativeButtonText = getString(R.string.cancel);
            dialog.show(getSupportFragmentManager(), TAG_NEW);
        } else if (which == DialogInterface.BUTTON_POSITIVE && TAG_NEW.equals(tag)) {
            // The entered name becomes the file name: "Rock" saves the current preferences to
            // Rock.xml.
            new PresetLoader(this, text + ".xml").save();
            PresetsWidgetNotifier.send(this);
        } else if (which == DialogInterface.BUTTON_POSITIVE && TAG_RENAME.equals(tag)) {
            // item is the old name set as itemName by PresetMenuItemListener; text is the new name
            // without extension.
            new PresetLoader(this, item + ".xml").rename(text.toString());
            PresetsWidgetNotifier.send(this);
        }
    }
}
