// Stand-in for androidx.core's ContextCompat.startForegroundService (API 26+ here).
package compat;

import android.content.Context;
import android.content.Intent;

public final class ServiceStarter {
    private ServiceStarter() {
    }

    public static void startForegroundService(Context context, Intent intent) {
        context.startForegroundService(intent);
    }
}
