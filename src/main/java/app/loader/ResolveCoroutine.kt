package app.loader

import S0.h
import S0.k_2
import a1.m_2
import a1.o_2

class ResolveCoroutine(
    private val owner: h,
    private val request: a1.g_2,
    private val data: Any,
    private val options: m_2,
    private val listener: O0.g_2,
    private val cacheKey: V0.a_2?,
    private val chain: k_2?
) {
    suspend operator fun invoke(): o_2 {
        val result = h.b(
            owner,
            request,
            data,
            options,
            listener
        )
        // The check and assignment of callbacks.b happen under this lock, so concurrent resolves
        // register only once.
        val callbacks = owner.b
        // Register the component callbacks once while the loader is still referenced, else shut them down
        synchronized(callbacks) {
            val loader = callbacks.a.get()
            if (loader != null) {
                // callbacks.b stays null until the first registration, so
                // registerComponentCallbacks runs only while it is unset.
                if (callbacks.b == null) {
                    val context = loader.a.a
                    callbacks.b = context
                    context.registerComponentCallbacks(callbacks)
                }
            } else {
                callbacks.a()
            }
        }
        // The cache key is kept only when owner.d.A accepts the result; otherwise it is null.
        if (owner.d.A(cacheKey, request, result)) {
            return o_2(
                result.a,
                request,
                result.c,
                cacheKey,
                result.d,
                result.b,
                chain?.g ?: false
            )
        }
        return o_2(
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
