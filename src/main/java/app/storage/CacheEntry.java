package app.storage;

/** The entry of a disk cache under one key. */
public final class CacheEntry {
    public final String key;

    public CacheEntry(String key) {
        this.key = key;
    }
}
