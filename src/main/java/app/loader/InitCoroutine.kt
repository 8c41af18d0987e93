package app.loader

import O0.e_2
import R0.i_2
import S0.h
import a1.m_2
import kotlin.jvm.internal.Ref

class InitCoroutine(
    private val owner: h,
    private val sourceRef: Ref.ObjectRef<i_2>,
    private val registryRef: Ref.ObjectRef<e_2>,
    private val request: a1.g_2,
    private val data: Any,
    private val optionsRef: Ref.ObjectRef<m_2>,
    private val listener: O0.g_2
) {
    suspend operator fun invoke(): Any? {
        // Each Ref's element is read when invoked rather than when constructed, so later
        // assignments are used.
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
