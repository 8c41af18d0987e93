package client;

import kotlin.coroutines.Continuation;

/** Stand-in for Ktor's pipeline interceptor lambdas: arity, continuation and body kind. */
public final class SuspendStep {

    public final int arity;

    public final Continuation continuation;

    public final int kind;

    public SuspendStep(int arity, Continuation continuation, int kind) {
        this.arity = arity;
        this.continuation = continuation;
        this.kind = kind;
    }
}
