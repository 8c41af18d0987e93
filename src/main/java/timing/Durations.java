package timing;

/** Stand-in for Kotlin's Duration.toDouble on a duration held in nanoseconds. */
public final class Durations {

    /** Read by callers as a class-init trigger. */
    public static int initToken;

    private Durations() {
    }

    public static double toDouble(long nanos, TimeScale unit) {
        return (double) nanos / unit.nanos;
    }
}
