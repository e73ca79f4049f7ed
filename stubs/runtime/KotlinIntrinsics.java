// Stand-in for kotlinx.coroutines' launch, under the name this app calls.
package runtime;

import coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class KotlinIntrinsics {
    private KotlinIntrinsics() {
    }

    /** Runs block with the scope on the scope's executor; context and start flags are not used. */
    public static void launch(CoroutineScope scope, Object context, Function2 block, int flags) {
        scope.getExecutor().execute(() -> block.invoke(scope, null));
    }
}
