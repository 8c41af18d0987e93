/*
 * Wraps a CacheSnapshot for try-with-resources use, so closing the handle closes the snapshot.
 */
package app.storage;

public final class SnapshotHandle implements AutoCloseable {
    public final CacheSnapshot snapshot;

    public SnapshotHandle(CacheSnapshot snapshot) {
        this.snapshot = snapshot;
    }

    @Override
    public final void close() {
        this.snapshot.close();
    }
}
