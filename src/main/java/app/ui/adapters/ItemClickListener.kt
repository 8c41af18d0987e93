package app.ui.adapters

import models.AppItem

/** Receives the clicks on the rows of an ItemListAdapter made with it (mode 1). */
fun interface ItemClickListener {
    fun onItemClick(item: AppItem)
}
