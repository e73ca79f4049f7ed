// Stand-in for androidx.recyclerview.widget.AsyncDifferConfig: background executor and item callback.
package androidx.recyclerview.widget;

import java.util.concurrent.Executor;

public final class AsyncDifferConfig {
    private final Executor backgroundThreadExecutor;
    private final DiffUtil.ItemCallback diffCallback;

    public AsyncDifferConfig(Executor backgroundThreadExecutor, DiffUtil.ItemCallback diffCallback) {
        this.backgroundThreadExecutor = backgroundThreadExecutor;
        this.diffCallback = diffCallback;
    }

    public Executor getBackgroundThreadExecutor() {
        return backgroundThreadExecutor;
    }

    public DiffUtil.ItemCallback getDiffCallback() {
        return diffCallback;
    }

    /** The background executor, and the lock and pool shared by all configs. */
    public static final class Builder {
        public static final Object sExecutorLock = new Object();
        public static Executor sDiffExecutor;
        public Executor mBackgroundThreadExecutor;
    }
}
