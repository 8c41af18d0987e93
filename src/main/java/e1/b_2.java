/*
 * Subclasses supply the five abstract operations; l alone has a body, and being static it serves
 * callers such as d_2.W without an instance.
 */
package e1;

import u.c_2;
import u.f_2;
import u.g_2;

/**
 * The compare-and-set operations of a settable future's fields (waiters, listeners, value), and
 * closing a resource after a block.
 */
public abstract class b_2 {

    public abstract void P(f_2 node, f_2 next);

    public abstract void U(f_2 node, Thread thread);

    public abstract boolean f(g_2 target, c_2 expected);

    public abstract boolean g(g_2 target, Object expected, Object update);

    public abstract boolean h(g_2 target, f_2 expectedHead, f_2 nextHead);

    /** Closes the resource; a failure while closing is added to the block's error, if any. */
    public static void l(AutoCloseable resource, Throwable cause) {
        // With a null cause, as d_2.W passes, a failure to close is thrown as it is.
        kotlin.jdk7.AutoCloseableKt.closeFinally(resource, cause);
    }
}
