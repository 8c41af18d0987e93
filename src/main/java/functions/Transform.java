/*
 * Implementers write apply only; invoke calls it with the same input and returns its result.
 */
package functions;

import kotlin.jvm.functions.Function1;

/** Kotlin's one-argument lambda type, raw, with its body named apply. */
public interface Transform extends Function1 {
    Object apply(Object input);
    @Override
    default Object invoke(Object input) {
        return apply(input);
    }
}
