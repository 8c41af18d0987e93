package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.lambdas.DispatchLambda;

import coil3.disk.DiskCache;

import java.io.IOException;
import java.nio.file.Files;

import l4.p_2;

import okio.Buffer;
import okio.BufferedSink;
import okio.FileSystem;
import okio.ForwardingSink;
import okio.Okio;
import okio.Path;
import okio.Timeout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    @Test
    public void failingDelegateIsReportedOnceThenSkipped() throws IOException {
        int[] writes = {0};
        ForwardingSink failing = new ForwardingSink(new Buffer()) {
            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                writes[0]++;
                throw new IOException("disk full");
            }
        };
        StorageFile journal = new StorageFile();
        ErrorReportingSink sink = new ErrorReportingSink(failing, new DispatchLambda(8, journal));

        sink.write(new Buffer().writeUtf8("abc"), 3);
        assertTrue(journal.hasError);
        assertTrue(sink.closed);

        Buffer more = new Buffer().writeUtf8("defgh");
        sink.write(more, 2);
        assertEquals(1, writes[0]);
        assertEquals("fgh", more.readUtf8());
    }

    @Test
    public void knownLengthSinkWritesAndDetachesTimeoutOnClose() throws IOException {
        Buffer wire = new Buffer();
        BufferedSink connection = Okio.buffer((okio.Sink) wire);
        p_2 codec = new p_2(connection);
        ErrorReportingSink body = new ErrorReportingSink(codec);
        Timeout timeout = body.timeout();

        body.write(new Buffer().writeUtf8("body"), 4);
        body.flush();
        assertEquals("body", wire.readUtf8());

        body.close();
        body.close();
        assertEquals(3, codec.a);
        assertSame(Timeout.NONE, ((okio.ForwardingTimeout) timeout).delegate());
    }

    @Test
    public void committedEditOpensAsSnapshot() throws IOException {
        Path directory = Path.get(Files.createTempDirectory("cache").toString(), false);
        CacheStore store = new CacheStore(1_000_000L, FileSystem.SYSTEM, directory);

        CacheEditor editor = store.cache.edit("icon");
        try (BufferedSink out = Okio.buffer(FileSystem.SYSTEM.sink(editor.editor.getData(), false))) {
            out.writeUtf8("png bytes");
        }
        SnapshotHandle handle = new CacheLookup(editor).open();
        assertNotNull(handle);
        assertEquals("png bytes", Okio.buffer(FileSystem.SYSTEM.source(handle.snapshot.snapshot.getData())).readUtf8());
        handle.close();

        CacheEditor failed = store.cache.edit("other");
        failed.complete(false);
        assertNull(store.cache.get("other"));
        assertFalse(CacheDefaults.defaultCache.isInitialized());
        assertTrue(CacheDefaults.defaultCache.getValue() instanceof DiskCache);
    }
}
