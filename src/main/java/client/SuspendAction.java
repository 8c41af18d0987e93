/*
 * Stores none of its constructor arguments, so every instance holds no state.
 */
package client;

import kotlin.coroutines.Continuation;

/** Stand-in for Ktor's hook handler lambdas. */
public final class SuspendAction {
    public SuspendAction(Object captured, Continuation continuation, int kind) {
    }
}
