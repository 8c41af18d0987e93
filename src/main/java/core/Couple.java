/*
 * Holds two values; with no equals override, two couples match only when they are the same object.
 */
package core;

/** Stand-in for Kotlin's Pair. */
public final class Couple {
    public final Object first;
    public final Object second;
    public Couple(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
