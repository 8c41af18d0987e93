/*
 * A job that can be cancelled with a cause or completed, with complete reporting a boolean.
 */
package coroutines;

import java.util.concurrent.CancellationException;

/** Stand-in for a request's CompletableJob. */
public interface RequestJob {
    void cancel(CancellationException cause);
    boolean complete();
}
