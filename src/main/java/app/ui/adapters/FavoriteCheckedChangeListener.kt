/*
 * Saves a favourite change from a favourites row and, on untick, takes the row out of the
 * adapter's list at once.
 */
package app.ui.adapters

import android.widget.CompoundButton
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import models.AppItem

/** Keeps a favourite tick or untick; an unticked row leaves the favourites list. */
class FavoriteCheckedChangeListener(private val item: AppItem, private val adapter: ItemListAdapter, private val holder: FavoriteItemViewHolder) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        item.isFav = isChecked
        // When the adapter has no lifecycleOwner, the safe calls skip launch and nothing is saved.
        adapter.lifecycleOwner?.lifecycleScope?.launch { ItemUpdateAction(adapter, item)() }
        if (!isChecked) {
            // The row is removed by the holder's position as read at the moment of the change.
            adapter.items.removeAt(holder.bindingAdapterPosition)
            adapter.notifyItemRemoved(holder.bindingAdapterPosition)
        }
    }
}
