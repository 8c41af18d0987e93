/*
 * Holds one key string, fixed at construction; LruStore.edit makes one per editor.
 */
package app.storage;

/** A cache entry's key. */
public final class CacheEntry {
    public final String key;

    public CacheEntry(String key) {
        this.key = key;
    }
}
