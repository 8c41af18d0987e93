/*
 * Each unit carries its length in nanoseconds; MICROSECONDS, the only one, is 1000.
 */
package timing;

/** Stand-in for Kotlin's DurationUnit. */
public enum TimeScale {
    MICROSECONDS(1000L);
    public final long nanos;
    TimeScale(long nanos) {
        this.nanos = nanos;
    }
}
