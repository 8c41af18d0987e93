/*
 * Has two volatile fields, a thread and a next link, so writes from one thread are seen by others.
 */
package u;

/** A thread waiting on a settable future, linked to the next waiter. */
public final class f_2 {

    public volatile Thread a;
    public volatile f_2 b;
}
