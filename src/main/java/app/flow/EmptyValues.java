package app.flow;

import B0.d_2;

import p3.c_2;

public abstract class EmptyValues {
    /**
     * A shared zero-length array, so callers that return no results don't allocate a new one.
     */
    public static final c_2[] EMPTY_RESULTS = new c_2[0];
    public static final d_2 NULL_VALUE = new d_2("NULL", 1);
}
