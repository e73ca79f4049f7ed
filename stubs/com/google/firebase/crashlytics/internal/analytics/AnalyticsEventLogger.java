// Stand-in for Crashlytics' AnalyticsEventLogger: receives an event's parameters.
package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;

public interface AnalyticsEventLogger {
    void logEvent(Bundle params);
}
