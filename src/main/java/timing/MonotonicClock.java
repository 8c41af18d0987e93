/*
 * origin is System.nanoTime read once at class load, and every mark counts from it.
 */
package timing;

/** Stand-in for Kotlin's monotonic time source: time marks are nanoseconds since origin. */
public final class MonotonicClock {
    public static int initToken;
    public static final long origin = System.nanoTime();
}
