/*
 * Holds one ByteChannel and forwards both calls to it, so d cancels the channel with the given
 * cause.
 */
package io.ktor.utils.io;

/** Ktor's ByteChannel under the short name: j = isClosedForWrite, d = cancel. */
public final class k_2 {
    public final ByteChannel channel;
    public k_2(ByteChannel channel) {
        this.channel = channel;
    }
    public boolean j() {
        return channel.isClosedForWrite();
    }
    public void d(Throwable cause) {
        channel.cancel(cause);
    }
}
