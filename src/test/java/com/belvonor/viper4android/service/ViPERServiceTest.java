/*
 * Robolectric tests for how broadcasts start ViPERService and keep it in the foreground. deliver()
 * calls a receiver's onReceive directly and returns the next service start it queued, or null if
 * there was none. run() checks that the intent targets ViPERService. It then either builds and
 * starts a new service or passes the intent to one that already exists, so several intents can
 * reach the same instance. assertForeground() requires a live foreground notification whose
 * channel exists.
 */
package com.belvonor.viper4android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.Intent;

import app.service.ServiceStartCoroutineKt;
import app.session.SavedSession;
import com.belvonor.viper4android.receiver.BootCompletedReceiver;
import com.belvonor.viper4android.receiver.SessionReceiver;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowService;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViPERServiceTest {
    /**
     * These are the platform's AudioEffect open and close control-session actions.
     */
    static final String OPEN = "android.media.action.OPEN_AUDIO_EFFECT_CONTROL_SESSION";
    static final String CLOSE = "android.media.action.CLOSE_AUDIO_EFFECT_CONTROL_SESSION";
    final Application app = RuntimeEnvironment.getApplication();

    Intent deliver(BroadcastReceiver receiver, Intent broadcast) {
        receiver.onReceive(app, broadcast);
        // getNextStartedService removes the intent from the queue, so each call sees only the
        // starts made by this receive.
        return shadowOf(app).getNextStartedService();
    }

    ViPERService run(ViPERService service, Intent intent) {
        // Any start has to name ViPERService explicitly.
        assertEquals(new ComponentName(app, ViPERService.class), intent.getComponent());
        if (service == null) {
            // The first intent creates the service with start id 1; later intents reuse it with
            // start id 2.
            return Robolectric.buildService(ViPERService.class, intent).create().startCommand(0, 1).get();
        }
        service.onStartCommand(intent, 0, 2);
        return service;
    }

    static void assertForeground(ViPERService service) {
        ShadowService shadow = shadowOf(service);
        assertNotNull(shadow.getLastForegroundNotification());
        // The service must not have called stopForeground since the notification was posted.
        assertFalse(shadow.isForegroundStopped());
        // From API 26 on, a notification posted to a channel that does not exist is not shown, so
        // the channel must be registered.
        assertNotNull(service.getSystemService(NotificationManager.class)
                .getNotificationChannel(shadow.getLastForegroundNotification().getChannelId()));
    }

    static Intent session(String action, String pkg, Integer id, int type) {
        // The content type is always set. Passing null for pkg or id leaves that extra out, so
        // tests can send incomplete intents.
        Intent intent = new Intent(action).putExtra("android.media.extra.CONTENT_TYPE", type);
        if (pkg != null) intent.putExtra("android.media.extra.PACKAGE_NAME", pkg);
        if (id != null) intent.putExtra("android.media.extra.AUDIO_SESSION", id);
        return intent;
    }

    @Test
    public void bootStartsTheServiceInTheForeground() {
        BootCompletedReceiver receiver = new BootCompletedReceiver();
        Intent started = deliver(receiver, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertForeground(run(null, started));
        // Locked boot completed must start nothing.
        assertNull(deliver(receiver, new Intent(Intent.ACTION_LOCKED_BOOT_COMPLETED)));

        RuntimeException failure = new IllegalStateException("not allowed");
        // This context refuses to start a foreground service. The receiver must absorb the
        // exception rather than rethrow it, and record it with Crashlytics.
        receiver.onReceive(new ContextWrapper(app) {
            @Override
            public ComponentName startForegroundService(Intent service) {
                throw failure;
            }
        }, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertTrue(FirebaseCrashlytics.getInstance().getRecorded().contains(failure));
    }

    @Test
    public void openTwoSessionsThenCloseOne() {
        SessionReceiver receiver = new SessionReceiver();
        ViPERService service = run(null, deliver(receiver, session(OPEN, "com.a.player", 7, 2)));
        // The second open goes to the same instance, so both sessions are held together.
        run(service, deliver(receiver, session(OPEN, "org.b.radio", 9, 1)));
        Intent close = deliver(receiver, session(CLOSE, "com.a.player", 7, 2));
        // The receiver passes the close action on, and the service then drops session 7.
        assertEquals(CLOSE, close.getAction());
        run(service, close);
        List<SavedSession> left = service.sessions;
        // Only org.b.radio should remain, with its session id 9 and content type 1, and the
        // service stays in the foreground.
        assertEquals(1, left.size());
        assertEquals("org.b.radio", left.get(0).packageName);
        assertEquals(9, left.get(0).sessionId);
        assertEquals(1, left.get(0).contentType);
        assertForeground(service);
    }

    @Test
    public void rejectedSessionIntentsStartNothing() {
        SessionReceiver receiver = new SessionReceiver();
        // A missing or empty package name, or a close without a session id, must start no service.
        assertNull(deliver(receiver, session(OPEN, null, 7, 2)));
        assertNull(deliver(receiver, session(OPEN, "", 7, 2)));
        assertNull(deliver(receiver, session(CLOSE, "com.a.player", null, 2)));
    }

    @Test
    public void startServiceCallsStart() {
        ViPERService service = Robolectric.buildService(ViPERService.class).create().get();
        assertNull(shadowOf(service).getLastForegroundNotification());
        // startService is a Kotlin suspend function, called here with a no-op continuation. The
        // check right after assumes it reaches foreground before returning, without suspending.
        ServiceStartCoroutineKt.startService(service, new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
            }
        });
        assertForeground(service);
    }
}
