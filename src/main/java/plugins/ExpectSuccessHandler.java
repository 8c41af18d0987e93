/*
 * A type made of a single constructor, which takes the expectSuccess flag and a continuation; it
 * has no fields.
 */
package plugins;

import kotlin.coroutines.Continuation;

/** Stand-in for HttpCallValidator's handler marking requests with expectSuccess. */
public final class ExpectSuccessHandler {
    public ExpectSuccessHandler(boolean expectSuccess, Continuation continuation) {
    }
}
