/*
 * One shared, read-only empty list from Kotlin's emptyList.
 */
package collections;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Kotlin's empty list. */
public final class EmptyList {
    public static final List INSTANCE = CollectionsKt.emptyList();
}
