/*
 * Holds the arguments for one h.a call and makes that call when invoked as a suspend function,
 * returning its result unchanged.
 */
package app.loader

import S0.h
import coil3.ComponentRegistry
import coil3.EventListener
import coil3.fetch.SourceFetchResult
import coil3.request.ImageRequest
import coil3.request.Options
import kotlin.jvm.internal.Ref

class InitCoroutine(
    private val owner: h,
    private val sourceRef: Ref.ObjectRef<SourceFetchResult>,
    private val registryRef: Ref.ObjectRef<ComponentRegistry>,
    private val request: ImageRequest,
    private val data: Any,
    private val optionsRef: Ref.ObjectRef<Options>,
    private val listener: EventListener
) {
    /**
     * The refs are read here, at call time, so values stored into them after construction are the
     * ones passed.
     */
    suspend operator fun invoke(): Any? {
        return h.a(
            owner,
            sourceRef.element,
            registryRef.element,
            request,
            data,
            optionsRef.element,
            listener
        )
    }
}
