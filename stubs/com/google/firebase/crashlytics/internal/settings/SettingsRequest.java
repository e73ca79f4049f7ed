// Stand-in for Crashlytics' SettingsRequest: the app it asks settings for.
package com.google.firebase.crashlytics.internal.settings;

public final class SettingsRequest {
    public final String googleAppId;

    public SettingsRequest(String googleAppId) {
        this.googleAppId = googleAppId;
    }
}
