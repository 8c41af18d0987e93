/*
 * Gives decoding failures their own exception type. They stay SerializationExceptions, so handlers
 * that catch the library's exception also catch these.
 */
package app.data;

import kotlinx.serialization.SerializationException;

/** Base of the codec's decoding errors: kotlinx-serialization's SerializationException. */
public class DecodingException extends SerializationException {
    public DecodingException(String message) {
        super(message);
    }

    public DecodingException(String message, Throwable cause) {
        super(message, cause);
    }
}
