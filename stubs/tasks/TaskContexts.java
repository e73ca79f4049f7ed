// Stand-in for kotlinx.coroutines' CoroutineScope(context) factory: a scope over a dispatcher.
package tasks;

import java.util.concurrent.Executor;

import coroutines.CoroutineScope;

public final class TaskContexts {
    private TaskContexts() {
    }

    public static CoroutineScope scopeOf(Executor dispatcher) {
        return () -> dispatcher;
    }
}
