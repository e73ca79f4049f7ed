/*
 * Robolectric tests for the settings screen, which menu item id 2 of MainActivity shows. The
 * Picked provider acts as the document picker's source. It gives each content URI a display name,
 * and it writes a file whose text is the URI's last segment. Because of that, imported() can tell
 * when a background copy has landed and where it came from. pick() clicks a row, checks the
 * ACTION_OPEN_DOCUMENT request it started, and passes a chosen result straight to
 * onActivityResult. The tests cover imports of presets, kernels and DDC files, the notification
 * settings row and the legacy mode switch.
 */
package com.belvonor.viper4android.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvonor.viper4android.MainActivity;
import com.belvonor.viper4android.ViPERApp;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    /** Serves content://picked/<name>: its display name is <name> with '~' for '/', "-" has none. */
    public static class Picked extends ContentProvider {
        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            // The "-" segment yields a cursor with the column but no row, so the fragment sees a
            // document that has no display name.
            if (!uri.getLastPathSegment().equals("-")) {
                // '~' keeps the URI segment free of '/', while the reported name still contains
                // one: "sub~Bass.xml" is reported as "sub/Bass.xml".
                cursor.addRow(new Object[]{uri.getLastPathSegment().replace('~', '/')});
            }
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The raw segment is a flat file name in the cache directory, for example
            // "sub~Bass.xml". Writing the segment as the content lets a test check which URI a
            // copy came from.
            File file = new File(getContext().getCacheDir(), uri.getLastPathSegment());
            try {
                Files.write(file.toPath(), uri.getLastPathSegment().getBytes());
            } catch (IOException e) {
                // openFile may only throw FileNotFoundException, so the IOException is wrapped.
                throw new FileNotFoundException(e.toString());
            }
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * open() sets this field, and it stays null until then; pick() and the tests use it for shadow
     * lookups.
     */
    MainActivity activity;

    SettingsFragment open() {
        // setupActivity drives the activity to resumed, and idling the looper runs any work posted
        // during startup.
        activity = Robolectric.setupActivity(MainActivity.class);
        ShadowLooper.idleMainLooper();
        // The second idle lets the fragment transaction started by the click commit, so that
        // findFragmentById can see it.
        shadowOf(activity).clickMenuItem(2);
        ShadowLooper.idleMainLooper();
        return (SettingsFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    static View row(SettingsFragment fragment, String title) {
        // The fragment's root view is assumed to hold the settings list as its first child. Only
        // rows the list has already created as children are searched.
        ViewGroup list = (ViewGroup) ((ViewGroup) fragment.getView()).getChildAt(0);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(android.R.id.title);
            // contentEquals compares against any CharSequence, including styled text. A miss falls
            // through to null, which the notification test checks for.
            if (text != null && title.contentEquals(text.getText())) return list.getChildAt(i);
        }
        return null;
    }

    /** Clicks the import row, checks the picker request and answers it with content://picked/name. */
    void pick(SettingsFragment fragment, String title, int code, int result, String name) {
        row(fragment, title).performClick();
        // This pops the queued request, so each pick() checks only the request its own click made.
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(code, started.requestCode);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, started.intent.getAction());
        // A null name sends no data intent at all, which tests a result that carries no URI.
        Intent data = name == null ? null : new Intent().setData(Uri.parse("content://picked/" + name));
        fragment.onActivityResult(code, result, data);
    }

    /** Waits up to 2 s for the background import to write name in directory, and returns what it holds. */
    static String imported(File directory, String name) throws Exception {
        File file = new File(directory, name);
        // readString throws on a missing file, so existence is checked first. The loop ends early
        // only when the content equals name. Otherwise, as with "Bass.xml" holding "sub~Bass.xml",
        // it runs all 200 rounds of 10 ms.
        for (int i = 0; i < 200 && !name.equals(file.exists() ? Files.readString(file.toPath()) : null); i++) Thread.sleep(10);
        // If the file never appears this throws, and the test fails.
        return Files.readString(file.toPath());
    }

    @Test
    public void importsAPresetAndAKernelUnderTheirNames() throws Exception {
        // The provider must be registered under authority "picked" before any URI from pick() is
        // opened.
        Robolectric.setupContentProvider(Picked.class, "picked");
        SettingsFragment fragment = open();
        pick(fragment, "Import preset", 1, Activity.RESULT_OK, "sub~Bass.xml");
        pick(fragment, "Import convolver kernel", 2, Activity.RESULT_OK, "Hall.irs");
        assertEquals("sub~Bass.xml", imported(ViPERApp.PRESET_DIRECTORY, "Bass.xml"));
        assertEquals("Hall.irs", imported(ViPERApp.KERNEL_DIRECTORY, "Hall.irs"));
    }

    @Test
    public void cancelledEmptyOrNamelessResultsCopyNothing() throws Exception {
        Robolectric.setupContentProvider(Picked.class, "picked");
        SettingsFragment fragment = open();
        // Request code 3 every time. The first three results (no data, cancelled, no display name)
        // must copy nothing.
        pick(fragment, "Import DDC file", 3, Activity.RESULT_OK, null);
        pick(fragment, "Import DDC file", 3, Activity.RESULT_CANCELED, "A.vdc");
        pick(fragment, "Import DDC file", 3, Activity.RESULT_OK, "-");
        pick(fragment, "Import DDC file", 3, Activity.RESULT_OK, "B.vdc");
        assertEquals("B.vdc", imported(ViPERApp.DDC_DIRECTORY, "B.vdc"));
        // Waiting for B.vdc first gives the background work time to finish. A single-entry listing
        // then shows the earlier results left no file.
        assertArrayEquals(new String[]{"B.vdc"}, ViPERApp.DDC_DIRECTORY.list());
    }

    @Test
    public void notificationSettingsShowOnlyWhenResolvable() {
        // Nothing resolves the notification settings intent yet, so the row must be absent.
        assertNull(row(open(), "Notification settings"));

        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.android.settings";
        info.activityInfo.name = "NotificationSettings";
        // Once a matching activity is registered, the package manager can resolve the intent.
        shadowOf(activity.getPackageManager())
                .addResolveInfoForIntent(new Intent("android.settings.APP_NOTIFICATION_SETTINGS"), info);
        // Reopening settings in the same activity rebuilds the fragment, so it checks
        // resolvability again.
        shadowOf(activity).clickMenuItem(2);
        ShadowLooper.idleMainLooper();
        SettingsFragment fragment = (SettingsFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
        row(fragment, "Notification settings").performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", started.getAction());
        // The app's own package must go in the APP_PACKAGE extra.
        assertEquals(activity.getPackageName(), started.getStringExtra("android.provider.extra.APP_PACKAGE"));
    }

    @Test
    public void legacyModeSwitchSavesTheNewValue() {
        row(open(), "Legacy mode").performClick();
        // The default is false, so this passes only if the click stored true.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("legacy_mode", false));
    }
}
