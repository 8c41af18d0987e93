/*
 * Converts nanoseconds to a unit by plain division: 2500 ns in MICROSECONDS gives 2.5.
 */
package timing;

/** Stand-in for Kotlin's Duration.toDouble on a duration held in nanoseconds. */
public final class Durations {
    public static int initToken;
    public static double toDouble(long nanos, TimeScale unit) {
        return (double) nanos / unit.nanos;
    }
}
