package E4

/** Koin's log level. */
typealias a_2 = org.koin.core.logger.Level
