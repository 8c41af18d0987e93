package app.flow;

import A.j_2;

import java.util.concurrent.CancellationException;

/**
 * Thrown to stop a flow early. The collector field records which collector asked to stop.
 */
public final class FlowAbortException extends CancellationException {
    /**
     * Transient, so the collector is dropped when the exception is serialized.
     */
    public final transient j_2 collector;

    public FlowAbortException(j_2 collector) {
        super("Flow was aborted, no more elements needed");
        this.collector = collector;
    }

    /** Skips capturing the stack trace; the exception only signals an early stop. */
    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
