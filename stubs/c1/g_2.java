// Stand-in for androidx.recyclerview.widget.AsyncListDiffer: holds the published list; new lists are
// diffed on the config's background executor (c1.e_2) and published on the main thread.
package c1;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public final class g_2 {
    /** Main-thread executor. */
    public static final Executor h = runnable -> new Handler(Looper.getMainLooper()).post(runnable);
    /** Update callback. */
    public final n0_2 a;
    /** Config. */
    public final j_2 b;
    /** Listeners told when the list changes. */
    public final List<l0_2> d = new CopyOnWriteArrayList<>();
    /** The list. */
    public List e;
    /** Read-only view of the list. */
    public List f = List.of();
    /** Generation of the last submitted list. */
    public int g;

    public g_2(n0_2 updateCallback, j_2 config) {
        a = updateCallback;
        b = config;
    }

    /** Tells the listeners the current list changed, then runs commitCallback. */
    public void a(Runnable commitCallback) {
        for (l0_2 listener : d) {
            listener.a(f);
        }
        if (commitCallback != null) {
            commitCallback.run();
        }
    }
}
