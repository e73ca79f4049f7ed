/*
 * Supplies the rows of a collection widget from the .xml files in the preset directory, reread
 * whenever the widget's data set changes. Each row shows a preset name and sets a fill-in intent
 * carrying that name as "extra_item" for the widget's click template.
 */
package factory;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.belvonor.viper4android.R;
import com.belvonor.viper4android.ViPERApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Rows of the presets widget: the sorted preset names. */
public final class WidgetFactory implements RemoteViewsService.RemoteViewsFactory {
    public final Context context;
    public final List<String> presets = new ArrayList<>();

    public WidgetFactory(Context context) {
        this.context = context;
    }

    private void readPresets() {
        presets.clear();
        // list returns null when the folder is missing or unreadable, which leaves the list empty.
        String[] names = ViPERApp.PRESET_DIRECTORY.list();
        if (names != null) {
            for (String name : names) {
                if (name.endsWith(".xml")) {
                    // Strips the four-character extension: "Rock.xml" becomes "Rock"; other files
                    // are skipped.
                    presets.add(name.substring(0, name.length() - 4));
                }
            }
        }
        // Natural String order, so uppercase names sort before lowercase ones.
        Collections.sort(presets);
    }

    @Override
    public void onCreate() {
        readPresets();
    }

    @Override
    public void onDataSetChanged() {
        readPresets();
    }

    @Override
    public void onDestroy() {
        presets.clear();
    }

    @Override
    public int getCount() {
        return presets.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        String name = presets.get(position);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_item);
        views.setTextViewText(R.id.text_view, name);
        views.setOnClickFillInIntent(R.id.text_view, new Intent().putExtra("extra_item", name));
        return views;
    }

    @Override
    public RemoteViews getLoadingView() {
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as IDs and shift when presets change, hence no stable IDs.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }
}
