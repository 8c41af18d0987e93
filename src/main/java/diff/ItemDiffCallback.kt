/*
 * Compares two app lists for DiffUtil: rows are the same app when package names match, and
 * unchanged only when name, icon, installed and favourite flags and both labels all match. An app
 * whose favourite flag alone changed is therefore matched and reported as changed, not removed and
 * inserted.
 */
package diff

import androidx.recyclerview.widget.DiffUtil
import models.AppItem

/** Rows are the same app by package name, unchanged when all they show matches. */
class ItemDiffCallback(private val oldItems: ArrayList<AppItem>, private val newItems: ArrayList<AppItem>) : DiffUtil.Callback() {
    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldPosition: Int, newPosition: Int) = oldItems[oldPosition].packageName == newItems[newPosition].packageName

    override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val old = oldItems[oldPosition]
        val new = newItems[newPosition]
        return old.name == new.name && old.iconUrl == new.iconUrl && old.isInstalled == new.isInstalled && old.isFav == new.isFav &&
            old.firstLabel == new.firstLabel && old.secondLabel == new.secondLabel
    }
}
