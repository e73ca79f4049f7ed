// Stand-in for Crashlytics' SettingsJsonTransform: builds settings from fetched JSON.
package com.google.firebase.crashlytics.internal.settings;

import org.json.JSONObject;

public interface SettingsJsonTransform {
    Settings buildFromJson(SettingsRequest request, JSONObject json);
}
