/*
 * Looks up the kotlinx-serialization serializer for a KClass and wraps it in a SerializerCodec. A
 * class without a serializer gives null rather than an exception, and the private constructor
 * means the class is never instantiated.
 */
package registry;

import app.data.PayloadCodec;

import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;

/** kotlinx-serialization's serializerOrNull(KClass): the codec the class has, or null. */
public final class CodecLookup {
    private CodecLookup() {
    }

    public static PayloadCodec codecFor(KClass type) {
        KSerializer serializer = SerializersKt.serializerOrNull(type);
        return serializer == null ? null : new SerializerCodec(serializer);
    }
}
