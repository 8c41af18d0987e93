package R0

/** Coil's fetch result with a source to decode, under the short name InitCoroutine uses. */
typealias i_2 = coil3.fetch.SourceFetchResult
