/*
 * Forwards audio effect control session open and close broadcasts to ViPERService. The service
 * intent keeps the incoming action, so the service can tell opens from closes, and it carries the
 * package name, session id and content type. Null arguments end the call silently and other
 * actions are logged. Start failures are logged and sent to Crashlytics.
 */
package com.belvonor.viper4android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.audiofx.AudioEffect;
import android.util.Log;

import com.belvonor.viper4android.service.ViPERService;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

public final class SessionReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Log.d("SessionReceiver", "onReceive() called with: context = " + context + ", intent = " + intent);
        if (context != null) {
            if (intent != null) {
                if (Intrinsics.areEqual(intent.getAction(), AudioEffect.ACTION_OPEN_AUDIO_EFFECT_CONTROL_SESSION) || Intrinsics.areEqual(intent.getAction(), AudioEffect.ACTION_CLOSE_AUDIO_EFFECT_CONTROL_SESSION)) {
                    String packageName = intent.getStringExtra(AudioEffect.EXTRA_PACKAGE_NAME);
                    // -1 marks a missing session id, which the check below rejects, while a
                    // missing content type falls back to 0 and passes unchecked.
                    int audioSession = intent.getIntExtra(AudioEffect.EXTRA_AUDIO_SESSION, -1);
                    int contentType = intent.getIntExtra(AudioEffect.EXTRA_CONTENT_TYPE, 0);
                    // An absent or empty package name or a missing session drops the broadcast, so
                    // an open event without EXTRA_AUDIO_SESSION is only logged.
                    if (packageName == null || packageName.length() == 0 || audioSession == -1) {
                        Log.d("SessionReceiver", "onReceive: Invalid package name or audio session");
                        return;
                    }
                    Intent serviceIntent = new Intent(context, ViPERService.class);
                    serviceIntent.setAction(intent.getAction());
                    serviceIntent.putExtra(AudioEffect.EXTRA_PACKAGE_NAME, packageName);
                    serviceIntent.putExtra(AudioEffect.EXTRA_AUDIO_SESSION, audioSession);
                    serviceIntent.putExtra(AudioEffect.EXTRA_CONTENT_TYPE, contentType);
                    try {
                        ContextCompat.startForegroundService(context, serviceIntent);
                        return;
                    } catch (Exception e) {
                        Log.e("SessionReceiver", "onReceive: Failed to start service", e);
                        FirebaseCrashlytics.getInstance().recordException(e);
                        return;
                    }
                }
                Log.d("SessionReceiver", "onReceive: Invalid action: " + intent.getAction());
            }
        }
    }
}
