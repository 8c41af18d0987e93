/*
 * Supplies lazily built default values by kind: kind 12 builds a Coil disk cache in a
 * coil3_disk_cache folder under okio's system temporary directory, and every other kind throws.
 */
package A1;

import coil3.disk.DiskCache;

import kotlin.jvm.functions.Function0;

import okio.FileSystem;

/** Initializers of default values; kind 12 builds the default disk cache in the temporary directory. */
public final class b_2 implements Function0<Object> {
    private final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }
    @Override
    public Object invoke() {
        if (kind != 12) throw new IllegalStateException("no initializer of kind " + kind);
        return new DiskCache.Builder().directory(FileSystem.SYSTEM_TEMPORARY_DIRECTORY.resolve("coil3_disk_cache")).build();
    }
}
