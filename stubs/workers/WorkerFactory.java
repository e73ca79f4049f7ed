// Stand-in for a ThreadFactory of background workers at a given thread priority.
package workers;

import java.util.concurrent.ThreadFactory;

public final class WorkerFactory implements ThreadFactory {
    public final int priority;

    public WorkerFactory(int priority) {
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "worker");
        thread.setPriority(priority);
        return thread;
    }
}
