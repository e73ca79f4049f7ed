// Stand-in for kotlinx.coroutines' CoroutineScope: where launched blocks run.
package coroutines;

import java.util.concurrent.Executor;

public interface CoroutineScope {
    Executor getExecutor();
}
