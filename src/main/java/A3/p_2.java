/*
 * Lets code implement Kotlin's two-argument function through h; invoke passes both arguments to h
 * unchanged and returns its result.
 */
package A3;

import kotlin.jvm.functions.Function2;

/** Kotlin's Function2 under its short name: h = invoke. */
public interface p_2 extends Function2<Object, Object, Object> {
    Object h(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return h(first, second);
    }
}
