/*
 * Supplies one JSON element descriptor, chosen by kind, each time it is invoked, so creating the
 * descriptor is deferred until it is needed; nothing is cached here.
 */
package suppliers

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** The descriptors of the five JSON element kinds (kinds 18 to 22), as kotlinx-serialization-json's JsonElementSerializer defers them. */
class JsonElementDescriptors(val kind: Int) : () -> SerialDescriptor {
    /**
     * Any kind outside 18 to 21, not only 22, falls through to the JsonArray descriptor.
     */
    override fun invoke(): SerialDescriptor = when (kind) {
        18 -> JsonPrimitive.serializer().descriptor
        19 -> JsonNull.serializer().descriptor
        // The only descriptor built here rather than fetched: a string primitive named
        // kotlinx.serialization.json.JsonLiteral.
        20 -> PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)
        21 -> JsonObject.serializer().descriptor
        else -> JsonArray.serializer().descriptor
    }
}
