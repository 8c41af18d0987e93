/*
 * Calls Kotlin's collection functions from Java. plus returns a new list with the element
 * appended, toList copies, sortedWith returns a new stably sorted list, and firstOrNull gives null
 * for an empty list.
 */
package collections;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;

/** Kotlin's collection functions. */
public final class CollectionOps {
    public static List plus(Collection collection, Object element) {
        return CollectionsKt.plus(collection, element);
    }
    public static List toList(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }
    public static List sortedWith(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }
    public static Object firstOrNull(List list) {
        return CollectionsKt.firstOrNull(list);
    }
}
