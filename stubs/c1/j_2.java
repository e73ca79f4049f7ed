// Stand-in for androidx.recyclerview.widget.AsyncDifferConfig: background executor and item callback.
package c1;

import java.util.concurrent.Executor;

public final class j_2 {
    /** Item callback. */
    public final app.prefs.PresetDiffCallback a;
    /** Background executor. */
    public final Executor c;

    public j_2(Executor backgroundExecutor, app.prefs.PresetDiffCallback itemCallback) {
        c = backgroundExecutor;
        a = itemCallback;
    }
}
