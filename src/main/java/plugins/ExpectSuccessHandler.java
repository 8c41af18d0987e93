package plugins;

import kotlin.coroutines.Continuation;

/** Stand-in for HttpCallValidator's handler that marks each request with expectSuccess. */
public final class ExpectSuccessHandler {

    public final boolean expectSuccess;

    public final Continuation continuation;

    public ExpectSuccessHandler(boolean expectSuccess, Continuation continuation) {
        this.expectSuccess = expectSuccess;
        this.continuation = continuation;
    }
}
