package decoding;

import kotlinx.serialization.encoding.Decoder;

/** The decoder a PayloadCodec reads from: kotlinx-serialization's Decoder. */
public interface ValueDecoder extends Decoder {
}
