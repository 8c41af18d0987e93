package encoding;

import kotlinx.serialization.encoding.Encoder;

/** The encoder a PayloadCodec writes to: kotlinx-serialization's Encoder. */
public interface ValueEncoder extends Encoder {
}
