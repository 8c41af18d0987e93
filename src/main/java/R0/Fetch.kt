package R0

/** Coil's fetch result holding a source to decode. */
typealias i_2 = coil3.fetch.SourceFetchResult
