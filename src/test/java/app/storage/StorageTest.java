/*
 * Exercises storage wrappers over Okio: an ErrorReportingSink that records a failing write instead
 * of throwing, one that passes writes through to a codec, and a CacheStore whose edit is read back
 * through a snapshot.
 */
package app.storage;

import static org.junit.Assert.*;

import app.lambdas.DispatchLambda;
import java.io.IOException;
import okio.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {
    @Test
    public void sinksAndDiskCache() throws IOException {
        StorageFile journal = new StorageFile();
        // The delegate throws on every write, so each call below takes the error path.
        ErrorReportingSink sink = new ErrorReportingSink(new ForwardingSink(Okio.blackhole()) {
            public void write(Buffer source, long byteCount) throws IOException {
                throw new IOException("disk full");
            }
        }, new DispatchLambda(8, journal));
        sink.write(new Buffer().writeUtf8("abc"), 3);
        Buffer more = new Buffer().writeUtf8("defgh");
        sink.write(more, 2);
        assertTrue(journal.hasError);
        // The failed writes still consume their bytes: 2 of "defgh" are taken, leaving "fgh", and
        // the error is flagged on the journal rather than thrown.
        assertEquals("fgh", more.readUtf8());

        Buffer wire = new Buffer();
        l4.p_2 codec = new l4.p_2(Okio.buffer((Sink) wire));
        ErrorReportingSink body = new ErrorReportingSink(codec);
        ForwardingTimeout timeout = (ForwardingTimeout) body.timeout();
        body.write(new Buffer().writeUtf8("body"), 4);
        body.flush();
        body.close();
        assertEquals("body", wire.readUtf8());
        assertEquals(3, codec.a);
        assertSame(Timeout.NONE, timeout.delegate());

        // 1 << 20 is 1,048,576; the directory is a fresh temporary one, so each run starts with an
        // empty cache.
        CacheStore store = new CacheStore(1 << 20, FileSystem.SYSTEM, Path.get(java.nio.file.Files.createTempDirectory("c")));
        CacheEditor editor = store.cache.edit("icon");
        try (BufferedSink out = Okio.buffer(FileSystem.SYSTEM.sink(editor.editor.getData()))) {
            out.writeUtf8("png");
        }
        SnapshotHandle handle = new CacheLookup(editor).open();
        assertEquals("png", Okio.buffer(FileSystem.SYSTEM.source(handle.snapshot.snapshot.getData())).readUtf8());
        handle.close();
        assertTrue(CacheDefaults.defaultCache.getValue() instanceof coil3.disk.DiskCache);
    }
}
