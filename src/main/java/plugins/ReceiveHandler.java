/*
 * A type made of a single constructor, which takes an arity and a continuation; it keeps no state.
 */
package plugins;

import kotlin.coroutines.Continuation;

/** Stand-in for a Ktor plugin's request hook handler. */
public final class ReceiveHandler {
    public ReceiveHandler(int arity, Continuation continuation) {
    }
}
