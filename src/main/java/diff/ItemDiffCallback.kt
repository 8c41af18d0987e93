package diff

import androidx.recyclerview.widget.DiffUtil
import models.AppItem

/** Rows are the same app when the package names match, and unchanged when every shown value matches. */
class ItemDiffCallback(private val oldItems: ArrayList<AppItem>, private val newItems: ArrayList<AppItem>) :
    DiffUtil.Callback() {

    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems[oldItemPosition].packageName == newItems[newItemPosition].packageName

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldItems[oldItemPosition]
        val new = newItems[newItemPosition]
        return old.name == new.name && old.iconUrl == new.iconUrl && old.isInstalled == new.isInstalled &&
            old.isFav == new.isFav && old.firstLabel == new.firstLabel && old.secondLabel == new.secondLabel
    }
}
