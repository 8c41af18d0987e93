/*
 * Java code implements produce alone; Kotlin callers invoke the value, and the default invoke
 * forwards to it.
 */
package functions;

import kotlin.jvm.functions.Function0;

/** kotlin's Function0 under the name the code implements: produce() is invoke(). */
public interface Producer extends Function0 {
    Object produce();

    @Override
    default Object invoke() {
        return produce();
    }
}
