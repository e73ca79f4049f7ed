// Stand-in for Kotlin's Iterable.take(n): the first n items as a new list.
package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListUtils {
    private ListUtils() {
    }

    public static <T> List<T> take(List<T> list, int n) {
        return CollectionsKt.take(list, n);
    }
}
