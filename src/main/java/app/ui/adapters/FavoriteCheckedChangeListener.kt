package app.ui.adapters

import android.widget.CompoundButton
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import models.AppItem

/** Unticking a favourite stores it and takes its row out of the favourites list. */
class FavoriteCheckedChangeListener(
    private val item: AppItem,
    private val adapter: ItemListAdapter,
    private val holder: FavoriteItemViewHolder
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        item.isFav = isChecked
        adapter.lifecycleOwner?.lifecycleScope?.launch { ItemUpdateAction(adapter, item)() }
        if (!isChecked) {
            val position = holder.bindingAdapterPosition
            adapter.items.removeAt(position)
            adapter.notifyItemRemoved(position)
        }
    }
}
