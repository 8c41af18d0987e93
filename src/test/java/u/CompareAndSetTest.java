package u;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import org.junit.Test;

public class CompareAndSetTest {

    private static void check(e1.b_2 helper) {
        g_2 future = new g_2();
        f_2 waiter = new f_2();
        f_2 next = new f_2();

        helper.P(waiter, next);
        helper.U(waiter, Thread.currentThread());
        assertSame(next, waiter.b);
        assertSame(Thread.currentThread(), waiter.a);

        assertTrue(helper.f(future, null));
        assertSame(c_2.b, future.b);
        assertFalse(helper.f(future, null));

        assertTrue(helper.g(future, null, "done"));
        assertFalse(helper.g(future, null, "again"));
        assertSame("done", future.a);

        assertTrue(helper.h(future, null, waiter));
        assertFalse(helper.h(future, next, null));
        assertSame(waiter, future.c);
    }

    @Test
    public void updaterAndLockingHelpersCompareAndSet() {
        check(new d_2(
                AtomicReferenceFieldUpdater.newUpdater(f_2.class, Thread.class, "a"),
                AtomicReferenceFieldUpdater.newUpdater(f_2.class, f_2.class, "b"),
                AtomicReferenceFieldUpdater.newUpdater(g_2.class, f_2.class, "c"),
                AtomicReferenceFieldUpdater.newUpdater(g_2.class, c_2.class, "b"),
                AtomicReferenceFieldUpdater.newUpdater(g_2.class, Object.class, "a")));
        check(new e_2());
    }
}
