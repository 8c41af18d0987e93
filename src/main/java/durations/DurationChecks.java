/*
 * Converts a timeout to milliseconds and rejects values that an int-based timeout cannot hold.
 */
package durations;

import java.util.concurrent.TimeUnit;

/** OkHttp's timeout check: a duration in ms that fits an int and is not rounded to zero. */
public final class DurationChecks {
    public static long toMillis(long duration, TimeUnit unit) {
        if (duration < 0) {
            throw new IllegalStateException("timeout < 0");
        }
        long millis = unit.toMillis(duration);
        if (millis > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("timeout too large.");
        }
        // Only a positive duration that truncates to 0 fails, e.g. 500 microseconds; a duration of
        // exactly 0 passes and returns 0.
        if (millis == 0 && duration > 0) {
            throw new IllegalArgumentException("timeout too small.");
        }
        return millis;
    }
}
