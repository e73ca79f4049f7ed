/*
 * Robolectric tests that drive MainActivity's effects screen through its views. They launch the
 * activity, find preference rows by their title text, click or touch them, and check both the
 * texts shown, read through MainActivityTest.texts, and the values saved in the default
 * SharedPreferences. The summary tests call listeners directly on a real preference and read back
 * its summary. The equalizer tests seed a semicolon-separated level string, open the dialog, lay
 * its surface out at 1000 by 400 and send single touch-down events. Each test seeds preferences
 * first and calls launch itself after that.
 */
package com.belvonor.viper4android;

import static com.belvonor.viper4android.MainActivityTest.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.preference.Preference;

import app.crashlytics.CrashlyticsHandler;
import app.prefs.ChoiceSummaryUpdater;
import app.prefs.DetailsBottomSheet;
import app.prefs.EqualizerDialog;
import app.prefs.MainFragment;
import app.prefs.SummaryUpdater;

import com.belvonor.viper4android.view.EqualizerSurface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class EffectsScreenTest {
    /**
     * These are the screen texts with the Output group unfolded. When the group is folded, only
     * the group titles remain.
     */
    static final List<String> UNFOLDED = List.of("Output", "Output volume", "100%", "Maximum gain", "1x",
            "Output limiter", "1.00dB", "Channel pan", "50:50", "Graphic equalizer", "Convolver kernel", "DDC file");
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void setUp() {
        // A fixed US locale keeps number text such as "1.00dB" the same on every machine.
        Locale.setDefault(Locale.US);
    }

    void launch() {
        // setup takes the activity through create, start and resume. Idling the main looper then
        // runs posted work, such as fragment transactions, before any check.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        ShadowLooper.idleMainLooper();
    }

    MainFragment main() {
        return (MainFragment) activity.getFragmentManager().findFragmentByTag(MainFragment.TAG);
    }

    SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    List<String> screen() {
        return texts(activity.findViewById(android.R.id.content));
    }

    View row(String title) {
        // The row list is taken as the first child of the fragment's root view. Rows are matched
        // by their title text, and null is returned when no row matches, which tests use to check
        // that a row is hidden.
        ViewGroup list = (ViewGroup) ((ViewGroup) main().getView()).getChildAt(0);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(android.R.id.title)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    void click(String title) {
        row(title).performClick();
        // Idling after the click lets the resulting fold, dialog or bar appear before the test
        // asserts.
        ShadowLooper.idleMainLooper();
    }

    void check(Preference.OnPreferenceChangeListener listener, Preference preference, Object value, String summary) {
        // The listener must accept the change by returning true, and it must already have
        // rewritten the summary.
        assertTrue(listener.onPreferenceChange(preference, value));
        assertEquals(summary, preference.getSummary().toString());
    }

    EqualizerSurface openEqualizer() {
        click("Graphic equalizer");
        // The dialog fragment tagged "equalizer" holds the surface. Laying it out at 1000 by 400
        // gives known sizes for mapping touch coordinates.
        EqualizerSurface surface = ((EqualizerDialog) activity.getFragmentManager().findFragmentByTag("equalizer")).dialogEqualizerView;
        surface.layout(0, 0, 1000, 400);
        return surface;
    }

    static void touch(EqualizerSurface surface, double band, float y) {
        // Band b is placed at 15.625 times 2 to the power b+1 Hz, so band 0 sits at 31.25 and band
        // 4 at 500. projectX gives a fraction of the width, which is scaled to the 1000 px layout.
        // A fractional band such as 4.6 lands between two band centers.
        float x = EqualizerSurface.projectX(Math.pow(2, band + 1) * 15.625) * 1000;
        // Only ACTION_DOWN is sent, and dispatchTouchEvent must report that it handled the event.
        assertTrue(surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0)));
    }

    @Test
    public void seekBarChangeShowsItsValueInTheSummary() {
        launch();
        click("Output");
        View limiter = row("Output limiter");
        ((SeekBar) ((ViewGroup) limiter.findViewById(android.R.id.widget_frame)).getChildAt(0)).setProgress(10);
        assertEquals("0.40dB", ((TextView) limiter.findViewById(android.R.id.summary)).getText().toString());
        assertEquals(10, prefs().getInt("output_limiter", -1));
    }

    @Test
    public void summaryUpdaterRules() {
        launch();
        Preference preference = main().findPreference("output_limiter");
        // With "dB" and mode 0, 25 shows as 1.00dB, which fits the seek bar test where 10 gave
        // 0.40dB. In the other modes, 0 shows as 1, 15 or 0.0, and 1 as -0.6. Mode 99 turns 5 into
        // 3.0. The preference only receives the summary, so one preference is reused for every
        // case.
        check(new SummaryUpdater("dB", 0), preference, 25, "1.00dB");
        check(new SummaryUpdater("", 9), preference, 0, "1");
        check(new SummaryUpdater("", 14), preference, 0, "15");
        check(new SummaryUpdater("", 15), preference, 0, "0.0");
        check(new SummaryUpdater("", 15), preference, 1, "-0.6");
        check(new SummaryUpdater("", 99), preference, 5, "3.0");
    }

    @Test
    public void choiceSummaryUpdaterRules() {
        launch();
        MainFragment main = main();
        // Volume choice 1 is summarized as 40%. For max gain in mode 6, choice 10 shows the
        // infinity sign and choice 9 shows 10x.
        check(new ChoiceSummaryUpdater(main, "%", 0), main.findPreference("output_volume"), 1, "40%");
        Preference gain = main.findPreference(activity.getString(R.string.key_playback_gain_max_scaler));
        check(new ChoiceSummaryUpdater(main, "x", 6), gain, 10, "\u221ex");
        check(new ChoiceSummaryUpdater(main, "x", 6), gain, 9, "10x");
    }

    @Test
    public void crashlyticsHandlerSummaryRules() {
        launch();
        Preference preference = main().findPreference("output_pan");
        // CrashlyticsHandler also acts as a change listener. Mode 4 shows 30 as 70:30. Mode 15
        // shows 99 as 100.00:1 and 100 as infinity:1.
        check(new CrashlyticsHandler(1), preference, 0, "1");
        check(new CrashlyticsHandler(4), preference, 30, "70:30");
        check(new CrashlyticsHandler(15), preference, 99, "100.00:1");
        check(new CrashlyticsHandler(15), preference, 100, "\u221e:1");
    }

    @Test
    public void outputGroupFoldsSavesItsSwitchAndKeepsItsStateOnRecreation() {
        launch();
        // Passing true as the fallback proves that a false value is actually stored at launch.
        assertFalse(prefs().getBoolean("output", true));
        ((CompoundButton) row("Output").findViewById(R.id.switch_widget)).performClick();
        assertTrue(prefs().getBoolean("output", false));
        click("Output");
        assertEquals(UNFOLDED, screen());
        assertTrue(((CompoundButton) row("Output").findViewById(R.id.switch_widget)).isChecked());
        // Recreation keeps both the unfolded group and the checked switch. A second row click
        // folds the group, and after another recreation the folded state still holds, so Output
        // volume has no row.
        controller.recreate();
        activity = controller.get();
        ShadowLooper.idleMainLooper();
        assertEquals(UNFOLDED, screen());
        click("Output");
        assertEquals(List.of("Output", "Graphic equalizer", "Convolver kernel", "DDC file"), screen());
        controller.recreate();
        activity = controller.get();
        ShadowLooper.idleMainLooper();
        assertNull(row("Output volume"));
    }

    @Test
    public void longClickShowsTheDetailsSheet() {
        launch();
        // A long click opens a bottom sheet with the group title and its description. Its collapse
        // button dismisses it and removes the "details" fragment.
        row("Output").performLongClick();
        ShadowLooper.idleMainLooper();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(List.of("Output", "Output sets the volume and gain of the processed sound."),
                texts(sheet.getWindow().getDecorView()));
        sheet.findViewById(R.id.bottom_sheet_collapse).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(sheet.isShowing());
        assertNull(activity.getFragmentManager().findFragmentByTag("details"));

        // A sheet built by hand for the key "nothing" shows the title it was given and the
        // no_documentation_available text.
        Bundle arguments = new Bundle();
        arguments.putString("key", "nothing");
        arguments.putCharSequence("title", "Nothing");
        DetailsBottomSheet other = new DetailsBottomSheet();
        other.setArguments(arguments);
        other.show(activity.getFragmentManager(), "other");
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("Nothing", activity.getString(R.string.no_documentation_available)),
                texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
    }

    @Test
    public void graphicEqualizerShowsSavedLevelsAndSavesATouchedBand() {
        // Only two levels are seeded, and the row's own surface reads them. A touch at the top of
        // band 0 sets 12, and all ten bands are then saved with one decimal each, unseeded bands
        // as 0.0. The row's surface follows the change too.
        prefs().edit().putString(MainFragment.KEY_GRAPHIC_EQ, "1.5;-2;").commit();
        launch();
        EqualizerSurface shown = row("Graphic equalizer").findViewById(R.id.layout_equalizer);
        assertEquals(1.5f, shown.bandLevels[0], 0);
        assertEquals(-2f, shown.bandLevels[1], 0);
        touch(openEqualizer(), 0, 0);
        assertEquals("12.0;-2.0;0.0;0.0;0.0;0.0;0.0;0.0;0.0;0.0;", prefs().getString(MainFragment.KEY_GRAPHIC_EQ, null));
        assertEquals(12f, shown.bandLevels[0], 0);
    }

    @Test
    public void touchMapsHeightToGainAndXToTheNearestBand() {
        // Every band starts at 1, so any band still at 1 afterwards was not touched.
        prefs().edit().putString(MainFragment.KEY_GRAPHIC_EQ, "1;1;1;1;1;1;1;1;1;1;").commit();
        launch();
        EqualizerSurface surface = openEqualizer();
        // y 0 gives 12, 200 gives 0 and 400 gives -12. y 600 lies below the view but still gives
        // -12, and y -100 lies above it but gives 12, so levels are clamped to the range -12 to
        // 12.
        touch(surface, 0, 0);
        touch(surface, 1, 200);
        touch(surface, 2, 400);
        touch(surface, 3, 600);
        // 4.6 is nearer band 5 than band 4, so band 5 becomes 12 and band 4 keeps its 1.
        touch(surface, 4.6, 0);
        // y 200.5 gives exactly 0 and not a small negative fraction. y 100 gives 6.
        touch(surface, 6, 200.5f);
        touch(surface, 7, -100);
        touch(surface, 8, 100);
        assertArrayEquals(new float[]{12, 0, -12, -12, 1, 12, 0, 12, 6, 1}, surface.bandLevels, 0);
    }

    @Test
    public void emptyKernelOrDdcFolderShowsABar() {
        launch();
        click("Convolver kernel");
        // Each folder row shows a bar naming its empty directory. Opening the DDC row replaces the
        // kernel bar instead of adding a second one.
        String kernel = activity.getString(R.string.error_empty_directory, ViPERApp.KERNEL_DIRECTORY);
        assertTrue(screen().contains(kernel));
        click("DDC file");
        List<String> screen = screen();
        assertTrue(screen.contains(activity.getString(R.string.error_empty_directory, ViPERApp.DDC_DIRECTORY)));
        assertFalse(screen.contains(kernel));
    }
}
