package a1

/** Coil's request types. */
typealias g_2 = coil3.request.ImageRequest
typealias m_2 = coil3.request.Options
typealias o_2 = coil3.request.SuccessResult
