package app.storage;

import coil3.disk.DiskCache;

import okio.FileSystem;
import okio.Path;

/**
 * A CacheStore's disk cache: Coil's DiskCache of at most maxSize bytes in the directory, and the
 * lock under which an edit is committed and its entry read back.
 */
public final class LruStore {
    public final Object lock = new Object();
    public final DiskCache diskCache;

    public LruStore(long maxSize, FileSystem fileSystem, Path directory) {
        this.diskCache = new DiskCache.Builder()
                .directory(directory)
                .fileSystem(fileSystem)
                .maxSizeBytes(maxSize)
                .build();
    }

    /** An editor for the key's entry, or null while another edit of it is open. */
    public CacheEditor edit(String key) {
        DiskCache.Editor editor = diskCache.openEditor(key);
        return editor == null ? null : new CacheEditor(this, new CacheEntry(key), editor);
    }

    /** The key's current snapshot, or null when it has none. */
    public CacheSnapshot get(String key) {
        DiskCache.Snapshot snapshot = diskCache.openSnapshot(key);
        return snapshot == null ? null : new CacheSnapshot(snapshot);
    }
}
