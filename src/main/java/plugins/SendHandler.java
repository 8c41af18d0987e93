package plugins;

import kotlin.coroutines.Continuation;

/** Stand-in for a Ktor plugin's Send hook handler: arity and continuation. */
public final class SendHandler {

    public final int arity;

    public final Continuation continuation;

    public SendHandler(int arity, Continuation continuation) {
        this.arity = arity;
        this.continuation = continuation;
    }
}
