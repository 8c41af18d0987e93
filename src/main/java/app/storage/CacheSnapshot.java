package app.storage;

import coil3.disk.DiskCache;

/** A read view of a cache entry; its files are snapshot's data and metadata paths. */
public final class CacheSnapshot implements AutoCloseable {
    public final DiskCache.Snapshot snapshot;

    public CacheSnapshot(DiskCache.Snapshot snapshot) {
        this.snapshot = snapshot;
    }

    @Override
    public void close() {
        snapshot.close();
    }
}
