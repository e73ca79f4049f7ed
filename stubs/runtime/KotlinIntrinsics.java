// Stand-in for the Kotlin runtime's Intrinsics checks, its stream copy and coroutine launch, under the names this app calls.
package runtime;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;

import coroutines.CoroutineScope;
import functions.Function2;

public final class KotlinIntrinsics {
    private KotlinIntrinsics() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }

    public static void requireNotNull(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void requireNotNullExpression(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void checkNotNull(Object value) {
        Objects.requireNonNull(value);
    }

    public static void throwUninitialized(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /** Copies all of input to output through a buffer of bufferSize bytes; returns the bytes copied. */
    public static long copy(InputStream input, OutputStream output, int bufferSize) throws IOException {
        byte[] buffer = new byte[bufferSize];
        long copied = 0;
        for (int read; (read = input.read(buffer)) >= 0; copied += read) {
            output.write(buffer, 0, read);
        }
        return copied;
    }

    /** Runs block with the scope on the scope's executor; context and start flags are not used. */
    public static void launch(CoroutineScope scope, Object context, Function2 block, int flags) {
        scope.getExecutor().execute(() -> block.invoke(scope, null));
    }
}
