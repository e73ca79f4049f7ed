/*
 * One class implements many callback interfaces, and each instance plays one role: kind, set by
 * the constructor, names the role, and delegate holds the object the callbacks act on, so each
 * method casts delegate to the type its role expects. The no-argument constructor shares a
 * CountDownLatch of one between h, d and f, which count it down, and checkSessionStart's default
 * branch, which waits on it, so the waiting call blocks until one of those callbacks runs. The
 * other roles apply window insets, dismiss swiped views, turn events into Crashlytics breadcrumbs,
 * register measurement listeners and start analytics sessions. beginSession is reached from
 * checkSessionStart and onActivityResumed.
 */
package app.ui;

import a3.c5_2;
import a3.h3_2;
import a3.l3_2;
import a3.l5_2;
import a3.n2_2;
import a3.o3_2;
import a3.p4_2;
import a3.u3_2;
import a3.v2_2;
import a3.w5_2;
import a3.x2_2;

import android.app.ActivityManager;
import android.content.Context;
import android.database.Cursor;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.internal.measurement.b1_2;
import com.google.android.gms.internal.measurement.d1_2;
import com.google.android.gms.internal.measurement.h1_2;
import com.google.android.gms.internal.measurement.i7;
import com.google.android.gms.internal.measurement.k3_2;
import com.google.android.gms.internal.measurement.q8;
import com.google.android.gms.internal.measurement.s0_2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButtonToggleGroup;

import i0.e2_2;
import i0.g0_2;
import i0.h0_2;
import i0.x0_2;

import j0.a0_2;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared callback implementation: {@code kind} selects the behaviour and {@code delegate} holds
 * the object it works on.
 */
public final class DelegateHolder implements w5_2, b3.e_2, b3.d_2, b3.c_2, i0.u_2, a0_2, h3.a_2, o3.g_2, k4.b_2, l4.a_2, k4.a_2, b3.a_2 {
	/**
	 * Read only by j, k, handleTaskResult and checkSessionStart; every other method relies on the
	 * type of delegate alone.
	 */
	public int kind;
	/**
	 * Besides the constructors, c is the only method here that replaces it.
	 */
	public Object delegate;

	/**
	 * The latch starts at one, so the first call to h, d or f releases any thread blocked in
	 * checkSessionStart; later countdowns have no further effect.
	 */
	public DelegateHolder() {
		kind = 9;
		delegate = new CountDownLatch(1);
	}

	public DelegateHolder(int kind) {
		this.kind = kind;
		if (kind != 21) {
			delegate = null;
		}
	}

	public DelegateHolder(int kind, Object delegate) {
		this.kind = kind;
		this.delegate = delegate;
	}

	public DelegateHolder(l3_2 observer) {
		kind = 5;
		m5.h_2.k(observer);
		this.delegate = observer;
	}

	public DelegateHolder(Context context) {
		kind = 0;
		o5.f_2.h(context, "context");
		delegate = new ContextHolder(context);
	}

	public DelegateHolder(SwipeDismissBehavior b) {
		kind = 19;

		b.getClass();
		// Each Math.min(Math.max(0, x), 1) clamps a fraction into 0..1, so g becomes 0.1, h
		// becomes 0.6, and e is set to 0; the behaviour is configured here, not stored in
		// delegate.
		b.g =
				Math.min(
						Math.max(
								0.0F,
								0.1F
						),
						1.0F);
		b.h =
				Math.min(
						Math.max(
								0.0F,
								0.6F
						),
						1.0F);
		b.e =
				0;
	}

	public DelegateHolder(MaterialButtonToggleGroup group) {
		this(13, group);
	}

	/**
	 * Rethrows a checked exception without declaring it.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
		// T is erased at runtime, so the original throwable is thrown unchanged while callers only
		// see an unchecked RuntimeException type.
		throw (T) throwable;
	}

	/**
	 * Builds {"name": name, "parameters": {...}} with one entry per bundle key; for example name
	 * "buy" with value=5 gives {"name":"buy","parameters":{"value":5}}. JSONObject.put rejects NaN
	 * or infinite numbers with JSONException, and drops a key whose value is null.
	 */
	public static String toJson(Bundle params, String name) throws JSONException {
		JSONObject jSONObj = new JSONObject();
		JSONObject jSONPar = new JSONObject();
		for (String key : params.keySet()) {
			jSONPar.put(key, params.get(key));
		}

		jSONObj.put("name", name);
		jSONObj.put("parameters", jSONPar);

		return jSONObj.toString();
	}

	@Override
	public final boolean a(View view) {
		SwipeDismissBehavior behavior = (SwipeDismissBehavior) delegate;
		// When behavior.w rejects the view, nothing is moved and false is returned.
		if (!behavior.w(view)) {
			return false;
		}
		WeakHashMap weakHashMap = x0_2.a;
		boolean isRtl = h0_2.d(view) == 1;
		// An offset of -width is used for direction 0 in right-to-left or direction 1 in
		// left-to-right; any other case moves right, so a 300 px view with direction 0 in
		// left-to-right shifts 300 px right.
		int direction = behavior.e;
		// Slide the view out towards the side it would be swiped to
		view.offsetLeftAndRight(direction == 0 && isRtl || direction == 1 && !isRtl ? -view.getWidth() : view.getWidth());
		view.setAlpha(0.0F);
		w3.h_2 listener = behavior.b;
		if (listener != null) {
			listener.a(view);
		}
		return true;
	}

	@Override
	public final void b(String origin, Bundle bundle) {
		// A non-empty origin fails with IllegalStateException; a null or empty one logs the bundle
		// as event _err with origin auto at the current wall-clock time.
		if (!TextUtils.isEmpty(origin)) {
			((p4_2) delegate).getClass();
			throw new IllegalStateException("Unexpected call on client side");
		}
		p4_2 analytics = (p4_2) delegate;
		((u3_2) analytics.a).n.getClass();
		analytics.o("auto", "_err", bundle, true, true, System.currentTimeMillis());
	}

	@Override
	public final e2_2 j(View v, e2_2 windowInsets) {
		switch (kind) {
			case 10:
				AppBarLayout appBarLayout = ((AppBarLayout) delegate);
				appBarLayout.getClass();

				WeakHashMap weakHashMap = x0_2.a;
				// Insets are kept only when g0_2.b holds for the app bar, otherwise null is
				// stored.
				e2_2 newInsets = g0_2.b(appBarLayout) ? windowInsets : null;

				// Redraw and relayout happen only when the stored insets change; drawing is
				// enabled only when F is set and the top inset is positive.
				if (!h0.b_2.a(appBarLayout.r, newInsets)) {
					appBarLayout.r = newInsets;
					appBarLayout.setWillNotDraw(
							!(appBarLayout.F != null && appBarLayout.getTopInset() > 0)
					);
					appBarLayout.requestLayout();
				}

				return windowInsets;

			default:
				g3.h_2 dialog = (g3.h_2) delegate;
				// The previous callback is removed from the bottom sheet's list W before a new one
				// built from t and these insets is applied to the window, so W never holds a stale
				// one.
				g3.g_2 previousCallback = dialog.x;
				if (previousCallback != null) {
					dialog.q.W.remove(previousCallback);
				}

				dialog.x = new g3.g_2(dialog.t, windowInsets);
				dialog.x.e(dialog.getWindow());

				BottomSheetBehavior bottomSheetBehavior = dialog.q;
				g3.g_2 callback = dialog.x;
				ArrayList callbacks = bottomSheetBehavior.W;
				// The contains check keeps the same callback from being added to W twice.
				if (!callbacks.contains(callback)) {
					callbacks.add(callback);
				}

				return windowInsets;
		}
	}

	@Override
	public final Object k(b3.h_2 result) {
		// Both branches call handleTaskResult and return null; the kind switch inside it decides
		// whether anything happens.
		switch (kind) {
			case 23:
				handleTaskResult(result);
				return null;
			default:
				handleTaskResult(result);
				return null;
		}
	}

	@Override
	public final void h(Object result) {
		((CountDownLatch) delegate).countDown();
	}

	@Override
	public final void c(m4.m_2 eventReceiver) {
		delegate = eventReceiver;

		// Level 3 is Log.DEBUG, so the message is written only when debug logging is on for the
		// tag.
		if (Log.isLoggable("FirebaseCrashlytics", 3)) {
			Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
		}
	}

	@Override
	public final void d() {
		((CountDownLatch) delegate).countDown();
	}

	@Override
	public final void e(Bundle bundle, String name) {
		m4.m_2 receiver = (m4.m_2) delegate;
		// Until c stores a receiver, events are dropped here.
		if (receiver == null) {
			return;
		}
		try {
			// For name "buy" with value=5 the breadcrumb is
			// "$A$:{"name":"buy","parameters":{"value":5}}".
			String breadcrumb = "$A$:" + toJson(bundle, name);
			m4.o_2 core = receiver.a;
			core.getClass();
			// The time is counted from core.d, so now 10000 with d 4000 gives 6000.
			long timestamp = System.currentTimeMillis() - core.d;
			m4.l_2 controller = core.g;
			controller.getClass();

			m4.i_2 task = new m4.i_2(controller, timestamp, breadcrumb);
			controller.d.t(task);
		} catch (JSONException e) {
			// A serialization failure drops only this event; it is logged, not rethrown.
			Log.w(
					"FirebaseCrashlytics",
					"Unable to serialize Firebase Analytics event to breadcrumb.",
					null
			);
		}
	}

	@Override
	public final void f(Exception exc) {
		((CountDownLatch) delegate).countDown();
	}

	@Override
	public final void g(Bundle bundle) {
		f4.b_2 connector = (f4.b_2) delegate;
		connector.getClass();

		// Returns without logging when list c contains clx, list b contains _ae, or the bundle has
		// any key listed in d.
		if (g4.b_2.c.contains("clx") || g4.b_2.b.contains("_ae")) {
			return;
		}

		Iterator it = g4.b_2.d.iterator();
		while (it.hasNext()) {
			if (bundle.containsKey((String) it.next())) {
				return;
			}
		}

		// The caller's bundle is changed in place before being logged as _ae with origin clx.
		bundle.putLong("_r", 1L);

		h1_2 measurement = (h1_2) connector.a.m;
		measurement.getClass();
		measurement.b(new b1_2(measurement, "clx", "_ae", bundle));
	}

	public final void handleTaskResult(b3.h_2 task) {
		switch (kind) {
			// Kind 23 does nothing; every other kind copies the task's outcome into completion
			// source n of the k.j_2 delegate: c() goes to h when d() is true, otherwise b() goes
			// to g.
			case 23:
				break;
			default:

				if (task.d()) {
					b3.i_2 completionSource = (b3.i_2) ((k.j_2) delegate).n;
					Object obj = task.c();
					completionSource.a.h(obj);
				} else {
					b3.i_2 completionSource = (b3.i_2) ((k.j_2) delegate).n;
					Exception exc = task.b();
					completionSource.a.g(exc);
				}
				return;
		}
	}

	public final String toJsonString(Object obj) {
		StringWriter stringWriter = new StringWriter();
		// An IOException is swallowed, so the text written before the failure is returned.
		try {
			writeJson(obj, stringWriter);
		} catch (IOException ignored) {
		}
		return stringWriter.toString();
	}

	public final void writeJson(Object value, Writer writer) throws IOException {
		x4.d_2 config = (x4.d_2) delegate;
		// A fresh encoder is built per call from the four settings in the delegate; flushing its b
		// after i pushes buffered output out before returning.
		x4.e_2 encoder = new x4.e_2(writer, config.a, config.b, config.c, config.d);
		encoder.g(value);
		encoder.i();
		encoder.b.flush();
	}

	public final void requestService(o2.b_2 connectionResult) {
		// Only a result code m of 0 builds a request; any other code goes to listener o, if one is
		// set.
		if (connectionResult.m == 0) {
			q2.b_2 client = (q2.b_2) delegate;
			client.getClass();
			Collection scopes = Collections.emptySet();
			Bundle bundle = new Bundle();
			int serviceId = client.p;
			int version = o2.d_2.a;
			Scope[] defaultScopes = q2.d_2.z;
			Bundle extras = new Bundle();
			o2.c_2[] features = q2.d_2.A;
			q2.d_2 request = new q2.d_2(
					6,
					serviceId,
					version,
					null,
					null,
					defaultScopes,
					extras,
					null,
					features,
					features,
					true,
					0,
					false,
					null
			);
			request.o = client.b.getPackageName();
			request.r = bundle;
			// scopes is the empty set here, so q becomes an empty array.
			if (scopes != null) {
				request.q = (Scope[]) scopes.toArray(new Scope[0]);
			}
			request.u = request.t = q2.b_2.u;
			try {
				// Broker h is checked and used while holding client.g; a null broker only logs a
				// warning.
				synchronized (client.g) {
					q2.h_2 broker = client.h;
					if (broker != null) {
						q2.n_2 callbacks =
								new q2.n_2(client, client.t.get());
						broker.w(callbacks, request);
					} else {
						Log.w("GmsClient", "mServiceBroker is null, client disconnected");
					}
				}
			} catch (DeadObjectException e) {
				// A dead broker posts message 6 with the counter t and 3 to handler e, other
				// remote or runtime failures post message 1 with a q2.p_2 of code 8, and
				// SecurityException reaches the caller.
				Log.w("GmsClient", "IGmsServiceBroker.getService failed", e);
				Handler handler = client.e;
				handler.sendMessage(handler.obtainMessage(6, client.t.get(), 3));
			} catch (SecurityException e) {
				throw e;
			} catch (RemoteException | RuntimeException e) {
				Log.w("GmsClient", "IGmsServiceBroker.getService failed", e);
				int connectionId = client.t.get();
				q2.p_2 failure = new q2.p_2(client, 8, null, null);
				Handler handler = client.e;
				handler.sendMessage(handler.obtainMessage(1, connectionId, -1, failure));
			}
		} else {
			c5_2 failedListener = ((q2.b_2) delegate).o;
			if (failedListener != null) {
				failedListener.a(connectionResult);
			}
		}
	}

	public final void registerListener(g4.c_2 listener) {
		h1_2 measurement = (h1_2) delegate;
		measurement.getClass();
		ArrayList listeners = measurement.e;
		d1_2 wrapper;
		synchronized (listeners) {
			for (int i = 0; i < measurement.e.size(); i++) {
				// Duplicates are found by equals on each pair's first element and only logged.
				if (listener.equals(((Pair) measurement.e.get(i)).first)) {
					Log.w(measurement.a, "OnEventListener already registered.");
					return;
				}
			}
			wrapper = new d1_2(listener);
			measurement.e.add(new Pair(listener, wrapper));
		}
		// Registration is tried on the calling thread first; if h is null or throws one of the
		// listed exceptions, it is queued through measurement.b as an s0_2 task, and the list
		// entry stays.
		if (measurement.h != null) {
			try {
				measurement.h.registerOnMeasurementEventListener(wrapper);
				return;
			} catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
				Log.w(measurement.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
			}
		}
		measurement.b(new s0_2(measurement, wrapper, 1));
	}

	public final Object readCursorMap() {
		k3_2 source = (k3_2) delegate;
		Cursor cursor =
				source.a.query(source.b, k3_2.i, null, null, null);
		Map map;
		if (cursor == null) {
			// A null cursor or zero rows give an immutable empty map.
			return Collections.emptyMap();
		}
		Map result = null;
		try {
			int count = cursor.getCount();
			if (count == 0) {
				result = Collections.emptyMap();
			} else {
				// Up to 256 rows use n.b_2 sized to the count; more use a HashMap with load factor
				// 1, whose capacity rounds up to at least count (300 rows gives 512), so it never
				// resizes.
				if (count <= 256) {
					map = new n.b_2(count);
				} else {
					map = new HashMap(count, 1.0f);
				}
				while (cursor.moveToNext()) {
					// Column 0 is the key and column 1 the value; a repeated key keeps the last
					// row's value.
					map.put(cursor.getString(0), cursor.getString(1));
				}
				result = map;
			}
		} finally {
			// Closed in finally, so the cursor is released even when reading throws.
			cursor.close();
		}
		return result;
	}

	/**
	 * Picks the log channel for {@code level} and the two flags, then logs {@code message} with up
	 * to three arguments.
	 */
	public final void logMessage(int level, String message, List args, boolean primary, boolean secondary) {
		x2_2 logger = ((u3_2) ((o3_2) delegate).a).i;
		u3_2.k(logger);
		v2_2 channel;
		// Level 1 picks m, 2 picks g, h or f, 4 picks n, 5 picks j, k or i, and any other level, 3
		// included, picks l; level 5 with primary false and secondary true picks i.
		switch (level - 1) {
			case 0:
				channel = logger.m;
				break;
			case 1:
				// primary takes precedence over secondary; h or k is chosen only when both are
				// false.
				if (primary) {
					channel = logger.g;
				} else if (!secondary) {
					channel = logger.h;
				} else {
					channel = logger.f;
				}
				break;
			case 3:
				channel = logger.n;
				break;
			case 4:
				if (primary) {
					channel = logger.j;
				} else if (!secondary) {
					channel = logger.k;
				} else {
					channel = logger.i;
				}
				break;
			default:
				channel = logger.l;
				break;
		}
		// Argument order differs per arity, the message coming last for one or two arguments and
		// first for three; zero or more than three arguments log only the message through a.
		switch (args.size()) {
			case 1:
				channel.b(args.get(0), message);
				return;
			case 2:
				channel.c(args.get(0), args.get(1), message);
				return;
			case 3:
				channel.d(message, args.get(0), args.get(1), args.get(2));
				return;
			default:
				channel.a(message);
				return;
		}
	}

	public final void checkSessionStart() {
		switch (kind) {
			case 8:
				((l5_2) delegate).i();
				h3_2 prefs = ((u3_2) ((l5_2) delegate).a).h;
				u3_2.i(prefs);
				((u3_2) ((l5_2) delegate).a).n.getClass();
				// Kind 8 sets flag k when q accepts the current time; importance 100 is
				// IMPORTANCE_FOREGROUND, so a foreground process starts a session at once with
				// fromBackground false.
				if (prefs.q(System.currentTimeMillis())) {
					h3_2 sessionPrefs = ((u3_2) ((l5_2) delegate).a).h;
					u3_2.i(sessionPrefs);
					sessionPrefs.k.a(true);
					ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
					ActivityManager.getMyMemoryState(runningAppProcessInfo);
					if (runningAppProcessInfo.importance == 100) {
						x2_2 logger = ((u3_2) ((l5_2) delegate).a).i;
						u3_2.k(logger);
						logger.n.a("Detected application was in foreground");
						((u3_2) ((l5_2) delegate).a).n.getClass();
						beginSession(false, System.currentTimeMillis());
					}
					return;
				}
				return;
			default:

				try {
					((CountDownLatch) delegate).await();
				} catch (InterruptedException e) {
					// Interruption is rethrown unchanged without being declared.
					throw sneakyThrow(e);
				}
				return;

		}
	}

	public final void onActivityResumed(boolean fromBackground, long timestamp) {
		((l5_2) delegate).i();
		((l5_2) delegate).m();
		h3_2 prefs = ((u3_2) ((l5_2) delegate).a).h;
		u3_2.i(prefs);
		// When q accepts the timestamp, flag k is set, and with flag h0 on p().p() also runs.
		if (prefs.q(timestamp)) {
			h3_2 sessionPrefs = ((u3_2) ((l5_2) delegate).a).h;
			u3_2.i(sessionPrefs);
			sessionPrefs.k.a(true);

			q8.c();
			if (((u3_2) ((l5_2) delegate).a).g.r(
					null, n2_2.h0
			)) {
				((u3_2) ((l5_2) delegate).a).p().p();
			}
		}
		h3_2 activityPrefs = ((u3_2) ((l5_2) delegate).a).h;
		u3_2.i(activityPrefs);
		activityPrefs.n.b(timestamp);

		h3_2 startPrefs = ((u3_2) ((l5_2) delegate).a).h;
		u3_2.i(startPrefs);
		// k may have been set just now or earlier; beginSession clears it, so one start happens
		// per setting.
		if (startPrefs.k.b()) {
			beginSession(fromBackground, timestamp);
		}
	}

	public final void beginSession(boolean fromBackground, long timestamp) {
		((l5_2) delegate).i();
		// Nothing is recorded unless u3_2.g() holds.
		if (!((u3_2) ((l5_2) delegate).a).g()) {
			return;
		}

		h3_2 prefs = ((u3_2) ((l5_2) delegate).a).h;
		u3_2.i(prefs);
		prefs.n.b(timestamp);
		((u3_2) ((l5_2) delegate).a).n.getClass();
		long elapsedRealtime = SystemClock.elapsedRealtime();
		x2_2 logger = ((u3_2) ((l5_2) delegate).a).i;
		u3_2.k(logger);
		Long elapsed = elapsedRealtime;
		logger.n.b(
				elapsed, "Session started, time"
		);

		// The session id is the timestamp in whole seconds, so 5250 ms gives 5.
		Long sessionId = timestamp / 1000L;
		p4_2 analytics = ((u3_2) ((l5_2) delegate).a).p;
		u3_2.j(analytics);
		analytics.y(
				timestamp, sessionId, "auto", "_sid"
		);
		h3_2 sessionPrefs = ((u3_2) ((l5_2) delegate).a).h;
		u3_2.i(sessionPrefs);
		long sessionIdValue = sessionId;
		sessionPrefs.o.b(sessionIdValue);
		h3_2 startPrefs = ((u3_2) ((l5_2) delegate).a).h;
		u3_2.i(startPrefs);
		// Clearing k stops onActivityResumed from starting another session until q sets it again.
		startPrefs.k.a(false);

		Bundle bundle = new Bundle();
		bundle.putLong("_sid", sessionId);
		// _aib=1 is added only with flag Y on and a start from background.
		if (((u3_2) ((l5_2) delegate).a).g.r(
				null, n2_2.Y
		) &&
				fromBackground) {
			bundle.putLong("_aib", 1L);
		}

		p4_2 sessionAnalytics = ((u3_2) ((l5_2) delegate).a).p;
		u3_2.j(sessionAnalytics);
		sessionAnalytics.q(timestamp, bundle, "auto", "_s");
		i7.m.a().getClass();
		// With flag b0 on, a non-empty stored string t is also logged as event _ssr under key
		// _ffr.
		if (((u3_2) ((l5_2) delegate).a).g.r(
				null, n2_2.b0
		)) {
			h3_2 referrerPrefs = ((u3_2) ((l5_2) delegate).a).h;
			u3_2.i(referrerPrefs);
			String referrer = referrerPrefs.t.b();
			if (!TextUtils.isEmpty(referrer)) {
				Bundle referrerBundle = new Bundle();
				referrerBundle.putString("_ffr", referrer);
				p4_2 referrerAnalytics = ((u3_2) ((l5_2) delegate).a).p;
				u3_2.j(referrerAnalytics);
				referrerAnalytics.q(timestamp, referrerBundle, "auto", "_ssr");
			}
		}
	}
}
