// Stand-in for Kotlin's collectionSizeOrDefault(10) under an obfuscated name.
package j5;

import java.util.Collection;

public final class g_2 {
    private g_2() {
    }

    /** The size of a Collection, else 10. */
    public static int X(Iterable<?> items) {
        return items instanceof Collection ? ((Collection<?>) items).size() : 10;
    }
}
