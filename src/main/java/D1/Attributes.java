/*
 * Keeps attributes in two parallel arrays plus a live count and searches them linearly. Values are
 * Objects, so internal entries can hold non-string data.
 */
package D1;

import java.util.Arrays;

/** An element's attributes in order: keys and values c; keys starting with '/' are internal (user data). */
public final class Attributes {
    public String[] keys = new String[4];
    public Object[] c = new Object[4];
    public int size;

    /**
     * Exact, case-sensitive match on the key; returns -1 when the key is absent.
     */
    public int o(String key) {
        for (int i = 0; i < size; i++) if (keys[i].equals(key)) return i;
        return -1;
    }
    public boolean l(String key) {
        return o(key) != -1;
    }
    public void q(String key, String value) {
        int index = o(key);
        if (index != -1) c[index] = value;
        else g(key, value);
    }
    public void g(String key, Object value) {
        // Grows both arrays together when they are full, for example from 4 slots to 8, so keys
        // and values stay at the same index.
        if (size == keys.length) {
            keys = Arrays.copyOf(keys, size * 2);
            c = Arrays.copyOf(c, size * 2);
        }
        keys[size] = key;
        c[size++] = value;
    }
}
