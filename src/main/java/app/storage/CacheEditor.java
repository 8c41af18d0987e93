/*
 * Ties an open Coil DiskCache editor to the LruStore and entry it came from, and complete ends the
 * edit either way.
 */
package app.storage;

import coil3.disk.DiskCache;

/** An open edit of a cache entry; it writes editor's data and metadata files. */
public final class CacheEditor {
    public final Object cache;
    public final Object entry;
    public final DiskCache.Editor editor;

    public CacheEditor(LruStore cache, CacheEntry entry, DiskCache.Editor editor) {
        this.cache = cache;
        this.entry = entry;
        this.editor = editor;
    }
    /** Commits the written files, or drops them when success is false. */
    public void complete(boolean success) {
        // commit publishes the written files to readers, while abort discards them; either call
        // finishes the editor.
        if (success) editor.commit();
        else editor.abort();
    }
}
