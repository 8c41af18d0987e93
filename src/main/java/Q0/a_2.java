/*
 * Pairs flag b with lock c so that changes to the flag can be serialised across threads.
 */
package Q0;

import java.util.concurrent.locks.ReentrantLock;

/** Stand-in for Room's ObservedTableStates: b = needsSync, c = its lock. */
public final class a_2 {
    public boolean b;
    public final ReentrantLock c = new ReentrantLock();
}
