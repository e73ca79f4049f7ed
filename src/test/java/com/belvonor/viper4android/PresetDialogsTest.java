/*
 * Robolectric tests for presets, driven through the UI. They write preset XML files into
 * ViPERApp.PRESET_DIRECTORY, open the preset list from the activity menu and act on rows through
 * their popup menus. They then check the files on disk and the values in the default
 * SharedPreferences. Loading and deleting wait on a timed bar, so tests advance the main looper by
 * 3 seconds to let it run out; pressing the bar's action before then cancels the delete. Name
 * dialogs are found by fragment tag and driven by setting text, then pressing the positive button
 * or Enter.
 */
package com.belvonor.viper4android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.prefs.PresetNameDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PresetDialogsTest {
    static File preset(String name, String values) throws Exception {
        File file = new File(ViPERApp.PRESET_DIRECTORY, name + ".xml");
        // The file uses the shared preferences XML layout, with values placed inside map as they
        // are, so "" gives an empty preset. Files.writeString creates the file or replaces its
        // content.
        Files.writeString(file.toPath(), "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>" + values + "</map>");
        return file;
    }

    static RecyclerView list(View view) {
        // Finds the first RecyclerView depth-first and returns null when the tree has none.
        if (view instanceof RecyclerView) return (RecyclerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Opens the preset list through the menu and gives its rows. */
    static ViewGroup rows(MainActivity activity) {
        // Menu item 1 opens the preset list dialog. Its rows are the RecyclerView's children.
        shadowOf(activity).clickMenuItem(1);
        ShadowLooper.idleMainLooper();
        return (ViewGroup) list(ShadowDialog.getLatestDialog().getWindow().getDecorView()).getChildAt(0);
    }

    static void menu(View row, int item) {
        // The row's more button opens a popup, and the chosen item id is then fired on the most
        // recent popup menu.
        row.findViewById(R.id.menu_more).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(item, 0);
        ShadowLooper.idleMainLooper();
    }

    static PresetNameDialog nameDialog(MainActivity activity, String tag) {
        return (PresetNameDialog) activity.getFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void listsPresetsSorted() throws Exception {
        preset("Rock", "");
        preset("Jazz", "");
        // The subdirectory is not listed, and names come out sorted, so Jazz comes before Rock
        // although it was written second.
        new File(ViPERApp.PRESET_DIRECTORY, "Folder").mkdir();
        ViewGroup rows = rows(Robolectric.setupActivity(MainActivity.class));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.add(((TextView) rows.getChildAt(i).findViewById(R.id.text_view)).getText().toString());
        }
        assertEquals(List.of("Jazz", "Rock"), names);
    }

    @Test
    public void rowLoadsPresetWhenBarTimesOut() throws Exception {
        preset("Rock", "<string name=\"mode\">live</string><int name=\"gain\" value=\"7\" /><boolean name=\"on\" value=\"true\" />");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Clicking a row pops up a menu whose item 0 loads the preset. The bar shows "Loading
        // Rock" at once, but the preferences stay untouched until the bar runs out after 3
        // seconds. The string, int and boolean entries are all copied in then.
        rows(activity).getChildAt(0).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(0, 0);
        ShadowLooper.idleMainLooper();
        assertEquals("Loading Rock", activity.snackbar.text.getText().toString());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        assertFalse(prefs.contains("mode"));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("live", prefs.getString("mode", null));
        assertEquals(7, prefs.getInt("gain", 0));
        assertTrue(prefs.getBoolean("on", false));
    }

    @Test
    public void deleteWaitsForTheBarAndUndoKeepsThePreset() throws Exception {
        File rock = preset("Rock", "");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Item 3 deletes, but the file stays while the bar shows. Pressing the bar's action keeps
        // the file even after the timeout and clears activity.snackbar. A second delete left to
        // time out removes the file.
        menu(rows(activity).getChildAt(0), 3);
        assertTrue(rock.exists());
        activity.snackbar.action.performClick();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(rock.exists());
        assertNull(activity.snackbar);
        menu(rows(activity).getChildAt(0), 3);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertFalse(rock.exists());
    }

    @Test
    public void overwriteSavesSettingsAndRenameRenamesOnOk() throws Exception {
        File rock = preset("Rock", "");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("mode", "live").commit();
        // Item 1 overwrites the preset with the current preferences, so "live" appears in
        // Rock.xml. Item 2 opens the rename dialog filled with the current name.
        menu(rows(activity).getChildAt(0), 1);
        assertTrue(Files.readString(rock.toPath()).contains("live"));
        menu(rows(activity).getChildAt(0), 2);
        PresetNameDialog dialog = nameDialog(activity, MainActivity.TAG_RENAME);
        assertEquals("Rock", dialog.textInputEditText.getText().toString());
        dialog.textInputEditText.setText("Pop");
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(rock.exists());
        assertTrue(new File(ViPERApp.PRESET_DIRECTORY, "Pop.xml").isFile());
    }

    @Test
    public void newPresetDialogKeepsTextBlocksEmptyNameAndSavesOnEnter() throws Exception {
        // A controller is kept so the activity can be recreated while the dialog is open.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        PreferenceManager.getDefaultSharedPreferences(controller.get()).edit().putString("mode", "live").commit();
        rows(controller.get());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        nameDialog(controller.get(), MainActivity.TAG_NEW).textInputEditText.setText("Half");
        // The typed text survives recreation, and because it is not empty, OK stays enabled.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        PresetNameDialog dialog = nameDialog(controller.get(), MainActivity.TAG_NEW);
        assertEquals("Half", dialog.textInputEditText.getText().toString());
        View ok = ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE);
        assertTrue(ok.isEnabled());

        // Clearing the text sets the empty-name error and disables OK. Enter with an empty name
        // saves nothing, since the preset folder stays empty.
        dialog.textInputEditText.setText("");
        assertEquals(controller.get().getString(R.string.dialog_preset_error_empty), dialog.textInputLayout.getError());
        assertFalse(ok.isEnabled());
        KeyEvent enter = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER);
        dialog.textInputEditText.dispatchKeyEvent(enter);
        File mine = new File(ViPERApp.PRESET_DIRECTORY, "Mine.xml");
        assertEquals(0, ViPERApp.PRESET_DIRECTORY.list().length);

        // A real name clears the error. Enter then saves Mine.xml with the current preferences and
        // dismisses the dialog, which removes its fragment tag.
        dialog.textInputEditText.setText("Mine");
        assertNull(dialog.textInputLayout.getError());
        dialog.textInputEditText.dispatchKeyEvent(enter);
        ShadowLooper.idleMainLooper();
        assertTrue(Files.readString(mine.toPath()).contains("live"));
        assertNull(nameDialog(controller.get(), MainActivity.TAG_NEW));
    }
}
