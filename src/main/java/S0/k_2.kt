package S0

/** Stand-in for Coil's internal interceptor chain: g tells whether the placeholder came from the memory cache. */
class k_2(val g: Boolean)
