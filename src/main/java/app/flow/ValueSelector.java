/*
 * Subclasses test whether a P_2 input matches and return the Continuation tokens for a query.
 */
package app.flow;

import E1.P_2;

import kotlin.coroutines.Continuation;

public abstract class ValueSelector {
    public abstract boolean matches(P_2 input);

    public abstract Continuation[] getTokens(P_2 query);
}
