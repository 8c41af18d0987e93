/*
 * Concurrent first callers wait for a single run of the initializer, and an initializer that
 * throws leaves the value unset, so the next getValue retries.
 */
package l3;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** A value made by its initializer once, on first use, under a lock (kotlin's lazy). */
public final class k_2 implements Lazy<Object> {
    private final Lazy<Object> lazy;

    public k_2(Function0<Object> initializer) {
        lazy = LazyKt.lazy(initializer);
    }
    @Override
    public Object getValue() {
        return lazy.getValue();
    }
    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
