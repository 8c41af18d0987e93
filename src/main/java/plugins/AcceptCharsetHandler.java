package plugins;

import kotlin.coroutines.Continuation;

import java.nio.charset.Charset;

/** Stand-in for HttpPlainText's request handler: the Accept-Charset header and the request charset. */
public final class AcceptCharsetHandler {

    public final String acceptCharsetHeader;

    public final Charset requestCharset;

    public final Continuation continuation;

    public AcceptCharsetHandler(String acceptCharsetHeader, Charset requestCharset, Continuation continuation) {
        this.acceptCharsetHeader = acceptCharsetHeader;
        this.requestCharset = requestCharset;
        this.continuation = continuation;
    }
}
