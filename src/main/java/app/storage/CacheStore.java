/*
 * Pairs a FileSystem with an LruStore built over that same file system, directory and maximum
 * size.
 */
package app.storage;

import okio.FileSystem;
import okio.Path;

public final class CacheStore {
    public final FileSystem fileSystem;
    public final LruStore cache;

    public CacheStore(long maxSize, FileSystem fileSystem, Path directory) {
        this.fileSystem = fileSystem;
        this.cache = new LruStore(maxSize, fileSystem, directory);
    }
}
