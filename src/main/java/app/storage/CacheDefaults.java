/*
 * Builds one shared k_2 at class load, wrapping a b_2 created with 12.
 */
package app.storage;

import A1.b_2;

import l3.k_2;

public abstract class CacheDefaults {
    public static final k_2 defaultCache;

    static {
        b_2 factory = new b_2(12);
        defaultCache = new k_2(factory);
    }
}
