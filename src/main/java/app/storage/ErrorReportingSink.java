package app.storage;

import app.lambdas.DispatchLambda;

import java.io.IOException;

import l4.p_2;

import okio.Sink;
import okio.Timeout;
import okio.Buffer;
import okio.BufferedSink;

import i4.b_2;

/**
 * Sink with two modes. Mode 0 forwards to a delegate and reports I/O failures to a callback
 * instead of throwing them. Mode 1 writes to the owner's sink and detaches its timeout on close.
 */
public final class ErrorReportingSink implements Sink, AutoCloseable {
    /**
     * In mode 0 this is the error callback; in mode 1 it is the stream owner whose sink receives
     * the writes.
     */
    public final Object owner;
    /**
     * Mode 0 sets this on the first I/O failure, after which writes and flushes stop reaching the delegate.
     * Mode 1 sets it on close.
     */
    public boolean closed;
    public final int mode;
    public final Object delegate;

    public ErrorReportingSink(Sink streamSink, DispatchLambda onError) {
        this.mode = 0;
        this.delegate = streamSink;
        this.owner = onError;
    }

    @Override
    public final void write(Buffer source, long byteCount) throws IOException {
        switch (this.mode) {
            case 0:
                // After a reported failure the delegate is never called again; byteCount bytes
                // are skipped from source instead.
                if (this.closed) {
                    source.skip(byteCount);
                    return;
                }
                try {
                    ((Sink) this.delegate).write(source, byteCount);
                } catch (IOException e) {
                    // The exception is handed to the callback and not rethrown. Marking closed
                    // first means later writes bypass the failed delegate.
                    this.closed = true;
                    ((DispatchLambda) this.owner).invoke(e);
                }
                return;
            default:
                if (this.closed) {
                    throw new IllegalStateException("closed");
                }
                b_2.c(source.size(), 0L, byteCount);
                ((BufferedSink) ((p_2) this.owner).e).write(source, byteCount);
                return;
        }
    }

    @Override
    public final void close() {
        switch (this.mode) {
            case 0:
                try {
                    ((Sink) this.delegate).close();
                } catch (IOException e) {
                    this.closed = true;
                    ((DispatchLambda) this.owner).invoke(e);
                }
                return;
            default:
                if (this.closed) {
                    return;
                }
                // Set before the teardown so a second close returns at once and the timeout is
                // only detached one time.
                this.closed = true;
                p_2 streamOwner = (p_2) this.owner;
                streamOwner.getClass();
                okio.ForwardingTimeout timeoutSink = (okio.ForwardingTimeout) this.delegate;
                Timeout timeout = timeoutSink.delegate();
                // The wrapper is pointed at Timeout.NONE before the old timeout is acted on, so the
                // wrapper no longer refers to it.
                timeoutSink.setDelegate(Timeout.NONE);
                timeout.clearDeadline();
                timeout.clearTimeout();
                streamOwner.a = 3;
                return;
        }
    }

    @Override
    public final void flush() throws IOException {
        switch (this.mode) {
            case 0:
                // Like write, a failed delegate is not called again.
                if (this.closed) {
                    return;
                }
                try {
                    ((Sink) this.delegate).flush();
                } catch (IOException e) {
                    this.closed = true;
                    ((DispatchLambda) this.owner).invoke(e);
                }
                return;
            default:
                if (this.closed) {
                    return;
                }
                ((BufferedSink) ((p_2) this.owner).e).flush();
                return;
        }
    }

    @Override
    public final Timeout timeout() {
        switch (this.mode) {
            case 0:
                return ((Sink) this.delegate).timeout();
            default:
                // Mode 1 reports its own wrapper as the timeout; this is the wrapper that close
                // detaches.
                return (okio.ForwardingTimeout) this.delegate;
        }
    }

    public ErrorReportingSink(p_2 owner) {
        this.mode = 1;
        this.owner = owner;
        // The wrapper is built around the timeout of the owner's sink.
        this.delegate = new okio.ForwardingTimeout(((BufferedSink) owner.e).timeout());
    }
}
