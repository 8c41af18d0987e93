/*
 * Holds an Accept-Charset header value and a request charset, both final and set once by the
 * constructor.
 */
package plugins;

import java.nio.charset.Charset;
import kotlin.coroutines.Continuation;

/** Stand-in for HttpPlainText's request handler: the Accept-Charset header and the request charset. */
public final class AcceptCharsetHandler {
    public final String acceptCharsetHeader;
    public final Charset requestCharset;
    public AcceptCharsetHandler(String acceptCharsetHeader, Charset requestCharset, Continuation continuation) {
        this.acceptCharsetHeader = acceptCharsetHeader;
        this.requestCharset = requestCharset;
    }
}
