/*
 * Holds two shared constants: a zero-length Continuation array and NULL_VALUE.
 */
package app.flow;

import B0.d_2;

import kotlin.coroutines.Continuation;

public abstract class EmptyValues {
    public static final Continuation[] EMPTY_RESULTS = new Continuation[0];
    public static final d_2 NULL_VALUE = new d_2("NULL", 1);
}
