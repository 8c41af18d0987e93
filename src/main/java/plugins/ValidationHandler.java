/*
 * A type made of a single constructor, which takes an arity and a continuation; it keeps no state.
 */
package plugins;

import kotlin.coroutines.Continuation;

/** Stand-in for Ktor's default response validator. */
public final class ValidationHandler {
    public ValidationHandler(int arity, Continuation continuation) {
    }
}
