package O0

/** Coil's event listener and component registry. */
typealias g_2 = coil3.EventListener
typealias e_2 = coil3.ComponentRegistry
