/*
 * Drives a home-screen widget that lists presets and loads one when an item is tapped. onUpdate
 * points each widget's list at WidgetService and sets a broadcast template aimed back at this
 * provider. onReceive takes the tapped name from extra_item, loads that preset, refreshes
 * PresetManager, rebroadcasts the action and shows a toast. onEnabled initialises PrefsRepository.
 */
package com.belvonor.viper4android.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.belvonor.viper4android.R;

import app.ui.PresetManager;

import kotlin.jvm.internal.Intrinsics;

import prefs.PrefsRepository;

import loader.PresetLoader;

public final class PresetsWidgetProvider extends AppWidgetProvider {
    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        for (int appWidgetId : appWidgetIds) {
            Intent intent = new Intent(context, WidgetService.class);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            // Encoding the intent with its extras into the data URI makes each widget's intent
            // distinct, because intents that differ only in extras compare equal.
            intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.new_app_widget);
            remoteViews.setRemoteAdapter(R.id.widget_list, intent);
            Intent loadIntent = new Intent(context, PresetsWidgetProvider.class);
            loadIntent.setAction("load_preset");
            loadIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            loadIntent.setData(Uri.parse(loadIntent.toUri(Intent.URI_INTENT_SCHEME)));
            // The template is mutable so that each item's fill-in extras can merge into it.
            // FLAG_UPDATE_CURRENT refreshes the extras of an existing matching PendingIntent.
            remoteViews.setPendingIntentTemplate(R.id.widget_list, PendingIntent.getBroadcast(context, 0, loadIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE));
            // This passes the whole id array on every loop pass, so with three widgets each list
            // is told to reload three times.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.widget_list);
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }
    }

    @Override
    public final void onEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        PrefsRepository.initialize(context);
    }

    @Override
    public final void onDisabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        String action = intent.getAction();
        if (action != null) {
            if (action.equals("load_preset")) {
                // '.xml' is appended to the name, so 'Rock' loads Rock.xml, and a missing extra
                // yields null.xml.
                new PresetLoader(context, intent.getStringExtra("extra_item") + ".xml").load();
                PresetManager.Companion.getInstance(context).update(4);
                Intent broadcastIntent = new Intent();
                broadcastIntent.setAction(intent.getAction());
                context.sendBroadcast(broadcastIntent);
                Toast.makeText(context, String.format(context.getString(R.string.loaded), intent.getStringExtra("extra_item")), Toast.LENGTH_SHORT).show();
            }
        }
        // The superclass still sees every intent, so standard widget broadcasts reach onUpdate,
        // onEnabled and onDisabled.
        super.onReceive(context, intent);
    }
}
