package plugins;

import kotlin.coroutines.Continuation;

import java.util.List;

/** Stand-in for HttpCallValidator's error hooks: the exception handlers and body kind. */
public final class ExceptionHandlerStep {

    public final List handlers;

    public final Continuation continuation;

    public final int kind;

    public ExceptionHandlerStep(List handlers, Continuation continuation, int kind) {
        this.handlers = handlers;
        this.continuation = continuation;
        this.kind = kind;
    }
}
