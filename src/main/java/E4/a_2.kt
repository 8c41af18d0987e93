package E4

/** Koin's log level under the short name HtmlTokenHelper uses. */
typealias a_2 = org.koin.core.logger.Level
