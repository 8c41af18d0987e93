package client;

import kotlin.coroutines.Continuation;

/** Stand-in for Ktor's hook handler lambdas: captured value, continuation and body kind. */
public final class SuspendAction {

    public final Object captured;

    public final Continuation continuation;

    public final int kind;

    public SuspendAction(Object captured, Continuation continuation, int kind) {
        this.captured = captured;
        this.continuation = continuation;
        this.kind = kind;
    }
}
