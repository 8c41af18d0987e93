package channel;

import io.ktor.utils.io.ByteReadChannel;

/** The channel a streamed body is read from: Ktor's ByteReadChannel. */
public interface ReadChannel extends ByteReadChannel {
}
