package app.storage;

import u4.t_2;
import u4.x_2;

public final class CacheStore {
    public final t_2 fileSystem;
    public final LruStore cache;

    /**
     * maxSize goes to LruStore unchanged, and both objects share the same fileSystem.
     */
    public CacheStore(long maxSize, t_2 fileSystem, x_2 dispatcher) {
        this.fileSystem = fileSystem;
        this.cache = new LruStore(maxSize, fileSystem, dispatcher);
    }
}
