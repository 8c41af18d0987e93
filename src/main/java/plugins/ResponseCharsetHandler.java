package plugins;

import kotlin.coroutines.Continuation;

import java.nio.charset.Charset;

/** Stand-in for HttpPlainText's response handler: the fallback charset for responses. */
public final class ResponseCharsetHandler {

    public final Charset responseCharsetFallback;

    public final Continuation continuation;

    public ResponseCharsetHandler(Charset responseCharsetFallback, Continuation continuation) {
        this.responseCharsetFallback = responseCharsetFallback;
        this.continuation = continuation;
    }
}
