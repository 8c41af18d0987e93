package app.storage;

public final class CacheLookup {
    public final CacheEditor session;

    public CacheLookup(CacheEditor session) {
        this.session = session;
    }

    /** Completes the edit and looks up the entry's snapshot while holding the store's lock. */
    public final SnapshotHandle open() {
        CacheSnapshot snapshot;
        CacheEditor editor = this.session;
        LruStore store = (LruStore) editor.cache;
        // Completing the edit and reading the entry under one lock means no other holder of
        // store.lock can run between the commit and the lookup.
        synchronized (store.lock) {
            editor.complete(true);
            snapshot = store.get(((CacheEntry) editor.entry).key);
        }
        // Returns null when the store has no snapshot for the key.
        if (snapshot != null) {
            return new SnapshotHandle(snapshot);
        }
        return null;
    }
}
