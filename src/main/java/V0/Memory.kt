package V0

/** Coil's memory-cache key. */
typealias a_2 = coil3.memory.MemoryCache.Key
