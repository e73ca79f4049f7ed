/*
 * Starts ViPERService as a foreground service once the device finishes booting. Null arguments end
 * the call silently and any other action is only logged. A failure to start the service is logged
 * and reported to Crashlytics rather than rethrown.
 */
package com.belvonor.viper4android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.belvonor.viper4android.service.ViPERService;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

public final class BootCompletedReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Log.d("BootCompletedReceiver", "onReceive() called with: context = " + context + ", intent = " + intent);
        if (context == null || intent == null) {
            return;
        }
        if (Intrinsics.areEqual(intent.getAction(), Intent.ACTION_BOOT_COMPLETED)) {
            Intent serviceIntent = new Intent(context, ViPERService.class);
            try {
                // On newer platform levels this obliges ViPERService to promote itself to the
                // foreground soon after it starts.
                ContextCompat.startForegroundService(context, serviceIntent);
                return;
            } catch (Exception e) {
                Log.e("BootCompletedReceiver", "onReceive: Failed to start service", e);
                FirebaseCrashlytics.getInstance().recordException(e);
                return;
            }
        }
        Log.d("BootCompletedReceiver", "onReceive: Invalid action: " + intent.getAction());
    }
}
