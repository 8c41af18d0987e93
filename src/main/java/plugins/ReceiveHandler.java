package plugins;

import kotlin.coroutines.Continuation;

/** Stand-in for a Ktor plugin's request hook handler: arity and continuation. */
public final class ReceiveHandler {

    public final int arity;

    public final Continuation continuation;

    public ReceiveHandler(int arity, Continuation continuation) {
        this.arity = arity;
        this.continuation = continuation;
    }
}
