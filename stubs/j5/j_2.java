// Stand-in for Kotlin's Iterable.sorted() under an obfuscated name.
package j5;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class j_2 {
    private j_2() {
    }

    /** A new list of the items in natural order. */
    public static <T extends Comparable<? super T>> List<T> d0(Iterable<T> items) {
        return CollectionsKt.sorted(items);
    }
}
