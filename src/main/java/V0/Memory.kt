package V0

/** Coil's memory-cache key under the short name ResolveCoroutine uses. */
typealias a_2 = coil3.memory.MemoryCache.Key
