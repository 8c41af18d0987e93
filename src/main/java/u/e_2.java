package u;

/**
 * Compare-and-set operations that lock on the target instead of using field updaters.
 */
public final class e_2 extends e1.b_2 {

    /**
     * These are plain field writes with no lock, unlike the compare-and-set methods below.
     */
    @Override
    public final void P(f_2 node, f_2 next) {
        node.b = next;
    }

    @Override
    public final void U(f_2 node, Thread thread) {
        node.a = thread;
    }

    /**
     * Compare and write happen under the target's monitor. This excludes only other writers that
     * lock the same target.
     */
    @Override
    public final boolean f(g_2 target, c_2 expected) {

        // Value written on success
        var replacement = c_2.b;

        // Sync on target monitor
        synchronized (target) {

            // Check if expected value matches actual value else return false
            if (target.b != expected) return false;

            // Update value
            target.b = replacement;
        }

        // Successfully changed value
        return true;
    }

    /**
     * The result field follows the same rule: the update is made only if it still holds expected,
     * and the test and write happen under the lock.
     */
    @Override
    public final boolean g(g_2 target, Object expected, Object update) {

        // Sync on target monitor
        synchronized (target) {

            // Check if expected result matches actual result else return false
            if (target.a != expected) return false;

            // Update result
            target.a = update;
        }

        // Successfully changed result
        return true;
    }

    @Override
    public final boolean h(
            g_2 target, f_2 expectedHead, f_2 nextHead) {

        // Sync on target monitor
        synchronized (target) {

            // Check if expected head matches actual head else return false
            if (target.c != expectedHead) return false;

            // Update head
            target.c = nextHead;
        }

        // Successfully changed head
        return true;
    }
}
