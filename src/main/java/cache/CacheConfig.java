package cache;

import attributes.AttributeStore;
import kotlin.jvm.functions.Function0;

/** Ktor's attributes factory lambda (kind 7): a new concurrent attribute store. */
public final class CacheConfig implements Function0 {
    public CacheConfig(int kind) {
    }
    @Override
    public Object invoke() {
        return new AttributeStore();
    }
}
