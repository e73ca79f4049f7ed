/*
 * Handles the popup menu of one preset row, acting on the preset named by title. Item 0 (load) and
 * any id other than 0, 1 and 2 (delete) only show a long Snackbar; its PresetBarCallback carries
 * out the change when the bar ends, unless it ends by its action or by a newer bar. Item 1
 * overwrites the preset file with the current preferences at once. Item 2 opens a rename dialog
 * whose result reaches MainActivity.onDialogResult under TAG_RENAME.
 */
package app.prefs;

import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;

import com.belvonor.viper4android.MainActivity;
import com.belvonor.viper4android.R;

import app.ui.ButtonClickListener;
import app.ui.PresetBarCallback;
import loader.PresetLoader;
import com.google.android.material.snackbar.Snackbar;

/**
 * Acts on a preset row's menu: load, overwrite, rename or delete the preset named title. Load and
 * delete wait for their bar to end, so its undo action can drop them.
 */
public final class PresetMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final Fragment fragment;
    public final CharSequence title;
    public final PresetViewHolder preset;
    public final int kind;

    public PresetMenuItemListener(Fragment fragment, CharSequence title, PresetViewHolder preset, int kind) {
        this.fragment = fragment;
        this.title = title;
        this.preset = preset;
        this.kind = kind;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        MainActivity activity = (MainActivity) fragment.getActivity();
        String name = title.toString();
        // The list shows the old files, so it closes on every action.
        preset.fragment.dismiss();
        switch (item.getItemId()) {
            case 0:
                showBar(activity, fragment.getString(R.string.preset_loading, name), 0);
                return true;
            case 1:
                new PresetLoader(activity, name + ".xml").save();
                return true;
            case 2:
                PresetNameDialog dialog = new PresetNameDialog();
                dialog.title = fragment.getString(R.string.rename);
                // itemName carries the old name, which MainActivity receives as item when
                // renaming.
                dialog.itemName = name;
                dialog.positiveButtonText = fragment.getString(R.string.ok);
                dialog.negativeButtonText = fragment.getString(R.string.cancel);
                dialog.show(activity.getSupportFragmentManager(), MainActivity.TAG_RENAME);
                return true;
            default:
                showBar(activity, fragment.getString(R.string.preset_deleting, name), 1);
                return true;
        }
    }

    private void showBar(MainActivity activity, String text, int action) {
        // Pressing the action dismisses the bar with DISMISS_EVENT_ACTION, which the callback
        // takes as undo; action 0 is load and 1 is delete in PresetBarCallback.
        Snackbar bar = Snackbar.make(activity.findViewById(android.R.id.content), text, Snackbar.LENGTH_LONG)
                .setAction(activity.getString(R.string.undo), new ButtonClickListener(action))
                .addCallback(new PresetBarCallback(activity, title, action));
        // Kept on the activity so PresetBarCallback can clear it when the change is dropped.
        activity.snackbar = bar;
        bar.show();
    }
}
