/*
 * Builds one Coil DiskCache over a directory and hands out wrapped editors and snapshots by string
 * key. edit and get return null instead of a wrapper when the disk cache has nothing to give.
 */
package app.storage;

import coil3.disk.DiskCache;

import okio.FileSystem;
import okio.Path;

/** A CacheStore's Coil DiskCache, and the lock an edit is committed and read back under. */
public final class LruStore {
    public final Object lock = new Object();
    public final DiskCache diskCache;

    public LruStore(long maxSize, FileSystem fileSystem, Path directory) {
        // maxSizeBytes caps the total size, and Coil evicts the least recently used entries beyond
        // it.
        diskCache = new DiskCache.Builder().directory(directory).fileSystem(fileSystem).maxSizeBytes(maxSize).build();
    }
    /** An editor for the key's entry, or null while another edit of it is open. */
    public CacheEditor edit(String key) {
        DiskCache.Editor editor = diskCache.openEditor(key);
        return editor == null ? null : new CacheEditor(this, new CacheEntry(key), editor);
    }
    public CacheSnapshot get(String key) {
        // Returns null when the key has no committed entry. A returned snapshot must be closed.
        DiskCache.Snapshot snapshot = diskCache.openSnapshot(key);
        return snapshot == null ? null : new CacheSnapshot(snapshot);
    }
}
