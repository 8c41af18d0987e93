package timing;

/** Stand-in for Kotlin's TimeMark.elapsedNow on the monotonic clock. */
public final class TimeMarks {

    private TimeMarks() {
    }

    /** Nanoseconds elapsed since a mark taken as System.nanoTime() - MonotonicClock.origin. */
    public static long elapsedSince(long mark) {
        return System.nanoTime() - MonotonicClock.origin - mark;
    }
}
