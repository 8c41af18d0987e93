/*
 * Lets a job be cancelled with a given CancellationException as its cause.
 */
package coroutines;

import java.util.concurrent.CancellationException;

/** Stand-in for a child Job, as far as cancelling it. */
public interface ChildJob {
    void cancel(CancellationException cause);
}
