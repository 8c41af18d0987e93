/*
 * wrap casts the codec to SerializerCodec, so any other PayloadCodec throws ClassCastException.
 * getNullable returns an already nullable serializer unchanged, so wrapping twice adds no second
 * layer.
 */
package wrappers;

import app.data.PayloadCodec;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import registry.SerializerCodec;

/** kotlinx-serialization's KSerializer.nullable: the same codec, also reading and writing null. */
public final class CodecWrappers {
    private CodecWrappers() {
    }

    public static Object wrap(PayloadCodec codec) {
        return new SerializerCodec(BuiltinSerializersKt.getNullable(((SerializerCodec) codec).getSerializer()));
    }
}
