// Stand-in for androidx.core's ContextCompat.startForegroundService (API 26+ here).
package androidx.core.content;

import android.content.Context;
import android.content.Intent;

public final class ContextCompat {
    private ContextCompat() {
    }

    public static void startForegroundService(Context context, Intent intent) {
        // Always calls startForegroundService; the library calls startService below API 26.
        context.startForegroundService(intent);
    }
}
