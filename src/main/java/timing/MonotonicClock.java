package timing;

/** Stand-in for Kotlin's monotonic time source: time marks are nanoseconds since origin. */
public final class MonotonicClock {

    /** Read by callers as a class-init trigger. */
    public static int initToken;

    public static final long origin = System.nanoTime();

    private MonotonicClock() {
    }
}
