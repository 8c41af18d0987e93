/*
 * A type made of a single constructor, which takes the response charset fallback and a
 * continuation and has no fields of its own.
 */
package plugins;

import java.nio.charset.Charset;
import kotlin.coroutines.Continuation;

/** Stand-in for HttpPlainText's response handler. */
public final class ResponseCharsetHandler {
    public ResponseCharsetHandler(Charset responseCharsetFallback, Continuation continuation) {
    }
}
