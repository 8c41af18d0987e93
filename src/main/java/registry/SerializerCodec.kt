/*
 * Adapts a KSerializer to the app's PayloadCodec. Decoding and encoding forward straight to the
 * serializer. The descriptor is wrapped in DescriptorView, which hands every SerialDescriptor
 * member to the wrapped descriptor while also counting as a TypeDescriptor.
 */
package registry

import app.data.PayloadCodec
import decoding.ValueDecoder
import descriptors.TypeDescriptor
import encoding.ValueEncoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor

/** A PayloadCodec over a kotlinx-serialization KSerializer. */
open class SerializerCodec(val serializer: KSerializer<Any?>) : PayloadCodec {
    override fun decode(decoder: ValueDecoder): Any? = serializer.deserialize(decoder)

    override fun encode(encoder: ValueEncoder, value: Any?) = serializer.serialize(encoder, value)

    /**
     * Builds a new DescriptorView on every call, so two calls give distinct objects over the same
     * serializer descriptor.
     */
    override fun getSerialDescriptor(): TypeDescriptor = DescriptorView(serializer.descriptor)
}

/** A kotlinx-serialization SerialDescriptor seen as a TypeDescriptor. */
@OptIn(SealedSerializationApi::class)
class DescriptorView(descriptor: SerialDescriptor) : TypeDescriptor, SerialDescriptor by descriptor
