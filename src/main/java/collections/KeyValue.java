/*
 * An immutable map entry: setValue throws, and equality follows the Map.Entry rules on key and
 * value.
 */
package collections;

import java.util.AbstractMap;

/** Stand-in for Ktor's map Entry (private): an immutable key and value pair. */
public final class KeyValue extends AbstractMap.SimpleImmutableEntry<Object, Object> {
    public KeyValue(Object key, Object value) {
        super(key, value);
    }
}
