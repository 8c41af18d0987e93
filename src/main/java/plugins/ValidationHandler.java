package plugins;

import kotlin.coroutines.Continuation;

/** Stand-in for Ktor's default response validator: arity and continuation. */
public final class ValidationHandler {

    public final int arity;

    public final Continuation continuation;

    public ValidationHandler(int arity, Continuation continuation) {
        this.arity = arity;
        this.continuation = continuation;
    }
}
