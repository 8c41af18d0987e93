/*
 * A fun interface, so a Kotlin lambda can serve as the listener.
 */
package app.ui.adapters

import models.AppItem

/** Receives the clicks on an ItemListAdapter's rows. */
fun interface ItemClickListener {
    fun onItemClick(item: AppItem)
}
