// Stand-in for androidx.recyclerview.widget.AsyncDifferConfig.Builder: the background executor, and the
// lock and pool shared by all configs.
package c1;

import java.util.concurrent.Executor;

public final class c_2 {
    public static final Object b = new Object();
    /** Shared background pool. */
    public static Executor c;
    /** Background executor. */
    public Executor a;
}
