package a1

/** Coil's request types under the short names the loader coroutines use. */
typealias g_2 = coil3.request.ImageRequest
typealias m_2 = coil3.request.Options
typealias o_2 = coil3.request.SuccessResult
