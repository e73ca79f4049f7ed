// Stand-in for kotlinx.coroutines' Dispatchers: BACKGROUND runs blocks on a small pool of daemon threads.
package coroutines;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class CoroutineDispatchers {
    public static final Executor BACKGROUND = Executors.newFixedThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "background");
        thread.setDaemon(true);
        return thread;
    });

    private CoroutineDispatchers() {
    }
}
