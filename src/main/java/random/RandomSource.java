/*
 * One shared instance, reached as both DEFAULT and provider. current() returns the calling
 * thread's ThreadLocalRandom, so it is best fetched on each use rather than kept and shared across
 * threads.
 */
package random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/** Stand-in for Kotlin's Random.Default, backed by the platform's thread-local random. */
public final class RandomSource {
    public static final RandomSource DEFAULT = new RandomSource();
    public static final RandomSource provider = DEFAULT;
    public Random current() {
        return ThreadLocalRandom.current();
    }
}
