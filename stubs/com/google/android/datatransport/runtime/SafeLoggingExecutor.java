// Stand-in for the data transport runtime's SafeLoggingExecutor: hands its work to another Executor.
package com.google.android.datatransport.runtime;

import java.util.concurrent.Executor;

public final class SafeLoggingExecutor implements Executor {
    public final Executor delegate;

    public SafeLoggingExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(command);
    }
}
