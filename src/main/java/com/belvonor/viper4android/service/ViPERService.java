/*
 * Runs as a foreground service and tracks audio sessions from the platform's open and close
 * effect-control intents. Each start command first posts the ongoing notification, then builds a
 * SavedSession from the intent's session ID, content type and package name plus the device boot
 * count, adding it once on open and removing it on close. START_STICKY lets the system restart the
 * service, and binding returns no binder.
 */
package com.belvonor.viper4android.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.media.audiofx.AudioEffect;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;

import com.belvonor.viper4android.R;

import java.util.ArrayList;
import java.util.List;

import app.session.SavedSession;

/**
 * Foreground service that keeps the list of audio sessions opened for effect control. The audio
 * effect driver itself lives on the device.
 */
public final class ViPERService extends Service {
    private static final String CHANNEL_ID = "viper_service";
    private static final String OPEN = AudioEffect.ACTION_OPEN_AUDIO_EFFECT_CONTROL_SESSION;
    private static final String CLOSE = AudioEffect.ACTION_CLOSE_AUDIO_EFFECT_CONTROL_SESSION;

    /** Sessions currently open, in opening order. */
    public final List<SavedSession> sessions = new ArrayList<>();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs for every command, including a sticky restart, so the service is in the foreground
        // before the intent is examined; creating an existing channel again does not fail.
        start();
        // A sticky restart brings no intent.
        String action = intent == null ? null : intent.getAction();
        if (OPEN.equals(action) || CLOSE.equals(action)) {
            // Missing extras give session -1 and content type 0, and a missing boot count gives 0.
            SavedSession session = new SavedSession(
                    intent.getIntExtra(AudioEffect.EXTRA_AUDIO_SESSION, -1),
                    intent.getIntExtra(AudioEffect.EXTRA_CONTENT_TYPE, 0),
                    Settings.Global.getInt(getContentResolver(), Settings.Global.BOOT_COUNT, 0),
                    intent.getStringExtra(AudioEffect.EXTRA_PACKAGE_NAME));
            if (OPEN.equals(action)) {
                // contains and remove go by SavedSession.equals, so a repeated open adds nothing
                // and a close for an unlisted session leaves the list unchanged.
                if (!sessions.contains(session)) {
                    sessions.add(session);
                }
            } else {
                sessions.remove(session);
            }
            Log.d("ViPERService", action + ": " + session + ", sessions = " + sessions.size());
        }
        return START_STICKY;
    }

    /** Puts the service in the foreground with its notification. */
    public void start() {
        String title = getString(R.string.notification_channel);
        getSystemService(NotificationManager.class).createNotificationChannel(
                new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_LOW));
        Notification notification = new Notification.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.notification_text))
                .setOngoing(true)
                .build();
        // The three-argument startForeground with a service type exists only from API 29 (Q).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
        } else {
            startForeground(1, notification);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
