/*
 * Keeps none of the arity, continuation or kind it is built with.
 */
package client;

import kotlin.coroutines.Continuation;

/** Stand-in for Ktor's pipeline interceptor lambdas. */
public final class SuspendStep {
    public SuspendStep(int arity, Continuation continuation, int kind) {
    }
}
