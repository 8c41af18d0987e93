package D1;

import java.util.Arrays;

/**
 * An element's attributes in insertion order: keys and their values (c). Keys starting with '/'
 * are internal entries (such as user data) that iteration skips.
 */
public final class Attributes {
    public String[] keys = new String[4];
    public Object[] c = new Object[4];
    public int size;

    /** Index of the key, or -1. */
    public int o(String key) {
        for (int i = 0; i < size; i++) {
            if (keys[i].equals(key)) {
                return i;
            }
        }
        return -1;
    }

    /** Whether the key is present. */
    public boolean l(String key) {
        return o(key) != -1;
    }

    /** Sets the key's value, adding the key if it is new. */
    public void q(String key, String value) {
        int index = o(key);
        if (index != -1) {
            c[index] = value;
        } else {
            g(key, value);
        }
    }

    /** Adds a key and its value at the end. */
    public void g(String key, Object value) {
        if (size == keys.length) {
            keys = Arrays.copyOf(keys, size * 2);
            c = Arrays.copyOf(c, size * 2);
        }
        keys[size] = key;
        c[size] = value;
        size++;
    }
}
