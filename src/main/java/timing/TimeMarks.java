/*
 * Elapsed is now minus origin minus mark: origin 1000, mark 500 and now 2500 give 1000 ns.
 */
package timing;

/** Stand-in for Kotlin's TimeMark.elapsedNow on the monotonic clock. */
public final class TimeMarks {
    public static long elapsedSince(long mark) {
        return System.nanoTime() - MonotonicClock.origin - mark;
    }
}
