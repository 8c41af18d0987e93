/*
 * Wraps kotlinx-serialization's PolymorphicSerializer for the given class in a SerializerCodec, so
 * values carry their concrete subclass.
 */
package app.data;

import kotlin.reflect.KClass;

import kotlinx.serialization.PolymorphicSerializer;

import registry.SerializerCodec;

/** The codec of an interface type: kotlinx-serialization's PolymorphicSerializer for it. */
public final class ClassCodec extends SerializerCodec {
    public ClassCodec(KClass type) {
        super(new PolymorphicSerializer(type));
    }
}
