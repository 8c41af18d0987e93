package app.storage;

import B3.t_2;

import java.io.IOException;

import l4.p_2;

import u4.E_2;
import u4.I_2;
import u4.h;
import u4.z_2;

import i4.b_2;

/**
 * Sink with two modes. Mode 0 forwards to a delegate and reports I/O failures to a callback
 * instead of throwing them. Mode 1 writes to the owner's sink and detaches its timeout on close.
 */
public final class ErrorReportingSink implements E_2, AutoCloseable {
    /**
     * In mode 0 this is the error callback; in mode 1 it is the stream owner whose sink receives
     * the writes.
     */
    public final Object owner;
    /**
     * Mode 0 sets this on the first I/O failure, after which writes stop reaching the delegate.
     * Mode 1 sets it on close.
     */
    public boolean closed;
    public final int mode;
    public final Object delegate;

    public ErrorReportingSink(E_2 streamSink, t_2 onError) {
        this.mode = 0;
        this.delegate = streamSink;
        this.owner = onError;
    }

    @Override
    public final void A(long byteCount, h source) {
        switch (this.mode) {
            case 0:
                // After a reported failure the delegate is never called again; source.f0 is
                // applied to byteCount instead.
                if (this.closed) {
                    source.f0(byteCount);
                    return;
                }
                try {
                    ((E_2) this.delegate).A(byteCount, source);
                } catch (IOException e) {
                    // The exception is handed to the callback and not rethrown. Marking closed
                    // first means later writes bypass the failed delegate.
                    this.closed = true;
                    ((t_2) this.owner).k(e);
                }
                return;
            default:
                if (this.closed) {
                    throw new IllegalStateException("closed");
                }
                b_2.c(source.b, 0L, byteCount);
                ((z_2) ((p_2) this.owner).e).A(byteCount, source);
                return;
        }
    }

    @Override
    public final void close() {
        switch (this.mode) {
            case 0:
                try {
                    ((E_2) this.delegate).close();
                } catch (IOException e) {
                    this.closed = true;
                    ((t_2) this.owner).k(e);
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
                u4.p_2 timeoutSink = (u4.p_2) this.delegate;
                I_2 timeout = timeoutSink.e;
                // The wrapper is pointed at I_2.d before the old timeout is acted on, so the
                // wrapper no longer refers to it.
                timeoutSink.e = I_2.d;
                timeout.a();
                timeout.b();
                streamOwner.a = 3;
                return;
        }
    }

    @Override
    public final void flush() {
        switch (this.mode) {
            case 0:
                try {
                    ((E_2) this.delegate).flush();
                } catch (IOException e) {
                    this.closed = true;
                    ((t_2) this.owner).k(e);
                }
                return;
            default:
                if (this.closed) {
                    return;
                }
                ((z_2) ((p_2) this.owner).e).flush();
                return;
        }
    }

    @Override
    public final I_2 g() {
        switch (this.mode) {
            case 0:
                return ((E_2) this.delegate).g();
            default:
                // Mode 1 reports its own wrapper as the timeout; this is the wrapper that close
                // detaches.
                return (u4.p_2) this.delegate;
        }
    }

    public ErrorReportingSink(p_2 owner) {
        this.mode = 1;
        this.owner = owner;
        // The wrapper is built around the timeout of the owner's sink.
        this.delegate = new u4.p_2(((z_2) owner.e).a.g());
    }
}
