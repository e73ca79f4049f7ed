/*
 * Finds every placed widget of PresetsWidgetProvider and tells the AppWidgetManager that the data
 * behind each one's widget_list view changed, so their lists are built again.
 */
package widgets;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

import com.belvonor.viper4android.R;
import com.belvonor.viper4android.widget.PresetsWidgetProvider;

/** Tells the preset widgets to re-read their list. */
public final class PresetsWidgetNotifier {
    private PresetsWidgetNotifier() {
    }

    public static void send(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // When no widget is placed this is an empty array, and the notify call then names no
        // widgets.
        int[] ids = manager.getAppWidgetIds(new ComponentName(context, PresetsWidgetProvider.class));
        manager.notifyAppWidgetViewDataChanged(ids, R.id.widget_list);
    }
}
