/*
 * Runs the same checks on two e1.b_2 instances: an e_2, and a d_2 given
 * AtomicReferenceFieldUpdaters for f_2.a (Thread), f_2.b, g_2.c, g_2.b and g_2.a. Both must give
 * the same results and leave the same field values.
 */
package u;

import static java.util.concurrent.atomic.AtomicReferenceFieldUpdater.newUpdater;
import static org.junit.Assert.*;

public class CompareAndSetTest {
    @org.junit.Test
    public void helpersCompareAndSet() {
        for (e1.b_2 cas : new e1.b_2[] {new e_2(), new d_2(newUpdater(f_2.class, Thread.class, "a"),
                newUpdater(f_2.class, f_2.class, "b"), newUpdater(g_2.class, f_2.class, "c"),
                newUpdater(g_2.class, c_2.class, "b"), newUpdater(g_2.class, Object.class, "a"))}) {
            g_2 future = new g_2();
            f_2 waiter = new f_2();
            cas.P(waiter, waiter);
            cas.U(waiter, Thread.currentThread());
            assertTrue(cas.f(future, null) && cas.g(future, null, "done") && cas.h(future, null, waiter));
            // Repeating the calls against a fresh g_2 that has now been written must return false,
            // and the array check expects the first values to remain.
            assertFalse(cas.f(future, null) || cas.g(future, null, "x") || cas.h(future, null, null));
            assertArrayEquals(new Object[] {waiter, Thread.currentThread(), c_2.b, "done", waiter},
                    new Object[] {waiter.b, waiter.a, future.b, future.a, future.c});
        }
    }
}
