/*
 * Makes a new, empty AttributeStore on every invoke; the kind passed to the constructor is not
 * kept.
 */
package cache;

import attributes.AttributeStore;
import kotlin.jvm.functions.Function0;

/** Ktor's attributes factory lambda (kind 7): a new concurrent attribute store. */
public final class AttributesFactory implements Function0 {
    public AttributesFactory(int kind) {
    }
    @Override
    public Object invoke() {
        return new AttributeStore();
    }
}
