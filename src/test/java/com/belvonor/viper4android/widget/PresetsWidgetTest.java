/*
 * Robolectric tests for the presets home-screen widget. preset() writes a preset file into the
 * preset directory, and tap() sends the provider's load_preset intent straight to onReceive. The
 * first test builds a real widget and runs WidgetService's factory inside the process. It then
 * checks that the rows list only .xml presets by name, and that a row click broadcasts
 * load_preset. The other tests check how a tapped preset is copied into the default shared
 * preferences, and what happens when the file is missing or malformed.
 */
package com.belvonor.viper4android.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.RemoteViewsAdapter;
import android.widget.RemoteViewsService.RemoteViewsFactory;
import android.widget.TextView;

import app.ui.PresetManager;

import com.belvonor.viper4android.R;
import com.belvonor.viper4android.ViPERApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class PresetsWidgetTest {
    Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance for each test, so these are fetched again each time.
     */
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    void preset(String file, String xml) throws Exception {
        // The entries are wrapped in a <map> root, the layout of a SharedPreferences XML file.
        Files.writeString(new File(ViPERApp.PRESET_DIRECTORY, file).toPath(), "<map>\n" + xml + "</map>\n");
    }

    void tap(String name) {
        new PresetsWidgetProvider().onReceive(app, new Intent(app, PresetsWidgetProvider.class).setAction("load_preset").putExtra("extra_item", name));
    }

    @Test
    public void widgetListsPresetsAndRowClickSendsLoadPreset() throws Exception {
        preset("Rock.xml", "");
        preset("Jazz.xml", "");
        // A non-.xml file has to be left out of the list.
        preset("notes.txt", "");
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // Creating one widget makes the provider build its RemoteViews.
        int id = widgets.createWidgets(PresetsWidgetProvider.class, R.layout.new_app_widget, 1)[0];
        // These private fields hold the widget's last RemoteViews and the list's remote adapter;
        // reflection is the only way to reach them.
        Map<Integer, Object> infos = ReflectionHelpers.getField(widgets, "widgetInfos");
        RemoteViews views = ReflectionHelpers.getField(infos.get(id), "lastRemoteViews");
        ListView list = views.apply(app, new AppWidgetHostView(app)).findViewById(R.id.widget_list);
        RemoteViewsAdapter remote = ReflectionHelpers.getField(list, "mRemoteAdapter");
        assertEquals(WidgetService.class.getName(), remote.getRemoteViewsServiceIntent().getComponent().getClassName());

        // The factory comes from the same intent the list's remote adapter was given.
        RemoteViewsFactory factory = Robolectric.setupService(WidgetService.class).onGetViewFactory(remote.getRemoteViewsServiceIntent());
        factory.onCreate();
        // This adapter calls the factory directly in place of the remote binding.
        list.setAdapter(new BaseAdapter() {
            public int getCount() { return factory.getCount(); }
            public Object getItem(int i) { return null; }
            public long getItemId(int i) { return factory.getItemId(i); }
            public View getView(int i, View old, ViewGroup parent) {
                RemoteViews row = factory.getViewAt(i);
                // The flag marks the row as a collection item, so its fill-in click is stored as a
                // tag for the list's template.
                row.addFlags(RemoteViews.FLAG_WIDGET_IS_COLLECTION_CHILD);
                return row.apply(app, parent);
            }
        });
        // As a MeasureSpec, 500 has mode bits zero and so is UNSPECIFIED. The layout gives 500 by
        // 500 pixels, enough for the list to create both rows.
        list.measure(500, 500);
        list.layout(0, 0, 500, 500);
        // Two rows, because notes.txt is skipped. They show "Jazz" then "Rock": the names without
        // ".xml", in that order.
        assertEquals(2, list.getChildCount());
        for (int i = 0; i < 2; i++) {
            TextView row = (TextView) list.getChildAt(i);
            RemoteViews.RemoteResponse click = (RemoteViews.RemoteResponse) row.getTag(com.android.internal.R.id.fillInIntent);
            assertEquals(List.of("Jazz", "Rock").get(i), row.getText().toString());
            // The first item of the launch options pair is the row's fill-in intent, and it must
            // carry the row's own name.
            assertEquals(row.getText().toString(), click.getLaunchOptions(row).first.getStringExtra("extra_item"));
        }

        // Position 1 is "Rock". The click merges that row's fill-in with the template and
        // broadcasts the result to the provider.
        list.performItemClick(list.getChildAt(1), 1, 1);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals("load_preset", sent.get(sent.size() - 1).getAction());
        assertEquals(PresetsWidgetProvider.class.getName(), sent.get(sent.size() - 1).getComponent().getClassName());
        assertEquals("Rock", sent.get(sent.size() - 1).getStringExtra("extra_item"));
        shadowOf(Looper.getMainLooper()).runOneTask(); // the provider's re-broadcast must not reach it again
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void tapLoadsThePresetIntoThePreferences() throws Exception {
        // One entry of each type SharedPreferences stores: string, int, boolean, float, long and
        // string set.
        preset("Rock.xml", "<string name=\"s\">deep</string>\n<int name=\"i\" value=\"7\" />\n<boolean name=\"b\" value=\"true\" />\n"
                + "<float name=\"f\" value=\"1.5\" />\n<long name=\"l\" value=\"9\" />\n<set name=\"t\">\n<string>x</string>\n<string>y</string>\n</set>\n");
        // Setting flags to 0 first means the 4 checked below comes from this tap alone.
        PresetManager.Companion.getInstance(app).flags = 0;
        tap("Rock");
        // After the tap the preferences must hold exactly the preset's entries, with matching Java
        // types (7 as Integer, 1.5f, 9L).
        assertEquals(Map.of("s", "deep", "i", 7, "b", true, "f", 1.5f, "l", 9L, "t", Set.of("x", "y")), prefs.getAll());
        assertEquals(4, PresetManager.Companion.getInstance(app).flags);
        Intent resent = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("load_preset", resent.getAction());
        // The rebroadcast has no component, so it is implicit, unlike the widget's own intent.
        assertNull(resent.getComponent());
        assertEquals("Loaded Rock", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tapOnMissingOrBrokenPresetChangesNothing() throws Exception {
        // commit writes synchronously, so the value is in place before the taps.
        prefs.edit().putInt("i", 1).commit();
        tap("Gone");
        // The toast appears even when no Gone.xml exists.
        assertEquals("Loaded Gone", ShadowToast.getTextOfLatestToast());
        // "x" is not an int. The valid "s" entry before it must not be applied either, so a broken
        // preset changes nothing at all.
        preset("Bad.xml", "<string name=\"s\">deep</string>\n<int name=\"i\" value=\"x\" />\n");
        tap("Bad");
        assertEquals(Map.of("i", 1), prefs.getAll());
        // Each tap still broadcasts once, although neither load succeeded.
        assertEquals(2, shadowOf(app).getBroadcastIntents().size());
    }
}
