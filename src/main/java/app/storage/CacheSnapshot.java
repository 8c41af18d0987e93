/*
 * Wraps a Coil DiskCache snapshot made by LruStore.get, and close releases the underlying
 * snapshot.
 */
package app.storage;

import coil3.disk.DiskCache;

/** A read view of a cache entry's files. */
public final class CacheSnapshot {
    public final DiskCache.Snapshot snapshot;

    public CacheSnapshot(DiskCache.Snapshot snapshot) {
        this.snapshot = snapshot;
    }
    public void close() {
        snapshot.close();
    }
}
