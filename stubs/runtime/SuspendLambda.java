// Stand-in for the Kotlin runtime's SuspendLambda: a coroutine body that is created for a completion and run once.
package runtime;

import support.Continuation;

public abstract class SuspendLambda implements Continuation {
    public final Continuation completion;

    protected SuspendLambda(Continuation completion) {
        this.completion = completion;
    }

    public abstract Continuation create(Object value, Continuation completion);

    public abstract Object invokeSuspend(Object result);
}
