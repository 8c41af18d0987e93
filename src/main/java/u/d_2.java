package u;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Compare-and-set operations backed by atomic field updaters.
 */
public final class d_2 extends e1.b_2 {

    /**
     * Set by the constructor, in order, from the thread, next, head, state and result updaters.
     */
    public final AtomicReferenceFieldUpdater k;
    public final AtomicReferenceFieldUpdater l;
    public final AtomicReferenceFieldUpdater m;
    public final AtomicReferenceFieldUpdater n;
    public final AtomicReferenceFieldUpdater o;

    public d_2(
            AtomicReferenceFieldUpdater threadUpdater,
            AtomicReferenceFieldUpdater nextUpdater,
            AtomicReferenceFieldUpdater headUpdater,
            AtomicReferenceFieldUpdater stateUpdater,
            AtomicReferenceFieldUpdater resultUpdater) {
        this.k = threadUpdater;
        this.l = nextUpdater;
        this.m = headUpdater;
        this.n = stateUpdater;
        this.o = resultUpdater;
    }

    @Override
    public final void P(f_2 node, f_2 next) {
        // lazySet is an ordered store without a full fence, so other threads may see the new value
        // later.
        l.lazySet(node, next);
    }

    @Override
    public final void U(f_2 node, Thread thread) {
        k.lazySet(node, thread);
    }

    /**
     * Moves the state field from expected to c_2.b. Returns false only once the field holds
     * something other than expected.
     */
    @Override
    public final boolean f(g_2 target, c_2 expected) {

        // Value written on success
        c_2 replacement = c_2.b;

        // If compareAndSet fails while the field still equals expected, the loop tries again
        // rather than reporting failure.
        while (true) {

            // Compare and set
            if (n.compareAndSet(target, expected, replacement)) {

                // Field changed
                return true;
            }

            // Give up once the field no longer holds the expected value
            if (n.get(target) != expected) {

                // Field not changed
                return false;
            }
        }
    }

    @Override
    public final boolean g(g_2 target, Object expected, Object update) {

        while (true) {

            // Compare and set result
            if (o.compareAndSet(target, expected, update)) {

                // Result changed
                return true;
            }

            // Give up once the field no longer holds the expected value
            if (o.get(target) != expected) {

                // Result not changed
                return false;
            }
        }
    }

    @Override
    public final boolean h(
            g_2 target, f_2 expectedHead, f_2 nextHead) {

        while (true) {

            // Compare and set head
            if (m.compareAndSet(target, expectedHead, nextHead)) {

                // Head changed
                return true;
            }

            // Give up once the field no longer holds the expected head
            if (m.get(target) != expectedHead) {

                // Head not changed
                return false;
            }
        }
    }
}
