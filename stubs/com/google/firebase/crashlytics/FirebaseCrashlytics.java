// Stand-in for Firebase Crashlytics, the crash-report service: logs recorded exceptions and keeps them for reading.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final List<Throwable> recorded = new ArrayList<>();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /**
     * Unlike Crashlytics, which ignores null, this stub logs and keeps a null throwable.
     */
    public synchronized void recordException(Throwable throwable) {
        Log.e("FirebaseCrashlytics", "Recorded exception", throwable);
        recorded.add(throwable);
    }

    public synchronized List<Throwable> getRecorded() {
        return new ArrayList<>(recorded);
    }
}
