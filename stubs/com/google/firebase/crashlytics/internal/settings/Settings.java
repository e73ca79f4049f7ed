// Stand-in for Crashlytics' Settings: expiry time, session limits, feature flags and upload limits.
package com.google.firebase.crashlytics.internal.settings;

public final class Settings {
    /** When these settings expire, in ms since the epoch. */
    public final long expiresAtMillis;
    public final SessionData sessionData;
    public final FeatureFlagData featureFlagData;
    public final double onDemandUploadRatePerMinute;
    public final double onDemandBackoffBase;
    public final int onDemandBackoffStepDurationSeconds;

    public Settings(long expiresAtMillis, SessionData sessionData, FeatureFlagData featureFlagData,
            double onDemandUploadRatePerMinute, double onDemandBackoffBase, int onDemandBackoffStepDurationSeconds) {
        this.expiresAtMillis = expiresAtMillis;
        this.sessionData = sessionData;
        this.featureFlagData = featureFlagData;
        this.onDemandUploadRatePerMinute = onDemandUploadRatePerMinute;
        this.onDemandBackoffBase = onDemandBackoffBase;
        this.onDemandBackoffStepDurationSeconds = onDemandBackoffStepDurationSeconds;
    }

    public static final class SessionData {
        public final int maxCustomExceptionEvents;

        public SessionData(int maxCustomExceptionEvents) {
            this.maxCustomExceptionEvents = maxCustomExceptionEvents;
        }
    }

    public static final class FeatureFlagData {
        public final boolean collectReports;
        public final boolean collectAnrs;

        public FeatureFlagData(boolean collectReports, boolean collectAnrs) {
            this.collectReports = collectReports;
            this.collectAnrs = collectAnrs;
        }
    }
}
