// Stand-in for Kotlin's SynchronizedLazyImpl: runs its initializer once, on first use, and keeps the value.
package i5;

import functions.Function0;

public final class f_2 {
    private Function0 initializer;
    private Object value;

    public f_2(Function0 initializer) {
        this.initializer = initializer;
    }

    /** getValue */
    public synchronized Object a() {
        if (initializer != null) {
            value = initializer.invoke();
            initializer = null;
        }
        return value;
    }
}
