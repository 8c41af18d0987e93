package app.flow;

import E1.P_2;

import p3.c_2;

/**
 * Subclasses decide whether an input matches and which tokens a query produces.
 */
public abstract class ValueSelector {
    public abstract boolean matches(P_2 input);

    public abstract c_2[] getTokens(P_2 query);
}
