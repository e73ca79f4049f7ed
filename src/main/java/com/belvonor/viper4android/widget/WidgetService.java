/*
 * Supplies the widget's list items through a WidgetFactory tied to this service, and the incoming
 * intent is ignored.
 */
package com.belvonor.viper4android.widget;

import android.content.Intent;
import android.widget.RemoteViewsService;

import factory.WidgetFactory;

public final class WidgetService extends RemoteViewsService {
    @Override
    public final RemoteViewsService.RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new WidgetFactory(this);
    }
}
