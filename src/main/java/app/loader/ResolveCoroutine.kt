/*
 * Runs h.b for the request, registers owner.b once as component callbacks while its loader is
 * still reachable, and wraps the outcome in a SuccessResult. The memory cache key is kept only
 * when owner.d.A accepts it.
 */
package app.loader

import S0.h
import S0.k_2
import coil3.EventListener
import coil3.memory.MemoryCache
import coil3.request.ImageRequest
import coil3.request.Options
import coil3.request.SuccessResult

class ResolveCoroutine(
    private val owner: h,
    private val request: ImageRequest,
    private val data: Any,
    private val options: Options,
    private val listener: EventListener,
    private val cacheKey: MemoryCache.Key?,
    private val chain: k_2?
) {
    suspend operator fun invoke(): SuccessResult {
        val result = h.b(
            owner,
            request,
            data,
            options,
            listener
        )
        val callbacks = owner.b
        // Register the component callbacks once while the loader is still referenced, else shut them down
        synchronized(callbacks) {
            val loader = callbacks.a.get()
            if (loader != null) {
                // A non-null callbacks.b marks registration as done, so a later resolve skips
                // registerComponentCallbacks.
                if (callbacks.b == null) {
                    val context = loader.a.a
                    callbacks.b = context
                    context.registerComponentCallbacks(callbacks)
                }
            } else {
                callbacks.a()
            }
        }
        // The two results differ only in the cache key, and a null chain gives false for the last
        // argument.
        if (owner.d.A(cacheKey, request, result)) {
            return SuccessResult(
                result.a,
                request,
                result.c,
                cacheKey,
                result.d,
                result.b,
                chain?.g ?: false
            )
        }
        return SuccessResult(
            result.a,
            request,
            result.c,
            null,
            result.d,
            result.b,
            chain?.g ?: false
        )
    }
}
