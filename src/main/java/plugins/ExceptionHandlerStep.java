/*
 * A type made of a single constructor, which takes the handler list, a continuation and a kind and
 * keeps none of them.
 */
package plugins;

import java.util.List;
import kotlin.coroutines.Continuation;

/** Stand-in for HttpCallValidator's error hooks. */
public final class ExceptionHandlerStep {
    public ExceptionHandlerStep(List handlers, Continuation continuation, int kind) {
    }
}
