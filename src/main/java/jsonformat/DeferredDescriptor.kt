/*
 * Every member forwards to a descriptor that deferred builds on first access, so this descriptor
 * can exist before the one it forwards to can be built.
 */
package jsonformat

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor

/** Stand-in for kotlinx-serialization-json's private defer { }: a descriptor computed on first use. */
@OptIn(ExperimentalSerializationApi::class, SealedSerializationApi::class)
class DeferredDescriptor(deferred: () -> SerialDescriptor) : SerialDescriptor {
    /**
     * lazy's default mode runs deferred at most once under a lock; if it throws, the next access
     * tries again.
     */
    private val original by lazy(deferred)

    override val serialName get() = original.serialName
    override val kind get() = original.kind
    override val elementsCount get() = original.elementsCount
    override fun getElementName(index: Int) = original.getElementName(index)
    override fun getElementIndex(name: String) = original.getElementIndex(name)
    override fun getElementAnnotations(index: Int) = original.getElementAnnotations(index)
    override fun getElementDescriptor(index: Int) = original.getElementDescriptor(index)
    override fun isElementOptional(index: Int) = original.isElementOptional(index)
}
