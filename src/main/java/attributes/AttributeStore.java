/*
 * Keeps values in a ConcurrentHashMap. computeIfAbsent runs block only for a missing key and keeps
 * its result, and a null result stores nothing.
 */
package attributes;

import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.functions.Function0;

/** Stand-in for Ktor's concurrent Attributes. */
public final class AttributeStore {
    private final ConcurrentHashMap<Object, Object> values = new ConcurrentHashMap<>();
    public Object computeIfAbsent(AttributeKey key, Function0 block) {
        return values.computeIfAbsent(key, k -> block.invoke());
    }
    public void put(Object key, Object value) {
        // ConcurrentHashMap rejects a null key or value with NullPointerException.
        values.put(key, value);
    }
}
