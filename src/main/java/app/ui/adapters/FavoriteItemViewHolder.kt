package app.ui.adapters

import android.view.View

/** A row of the favourites list (mode 0). */
class FavoriteItemViewHolder(adapter: ItemListAdapter, view: View) : ItemViewHolder(adapter, view)
