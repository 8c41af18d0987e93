/*
 * Looks up a list row's views once, when the holder is made, and sends row clicks to the adapter's
 * click listener.
 */
package app.ui.adapters

import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tech.fenvotia.plexus.R

/** A favourites_item_row; a click goes to the adapter's click listener. */
open class ItemViewHolder(adapter: ItemListAdapter, view: View) : RecyclerView.ViewHolder(view) {
    val iconView: ImageView = view.findViewById(R.id.app_icon)
    val nameView: TextView = view.findViewById(R.id.app_name)
    val packageNameView: TextView = view.findViewById(R.id.app_package)
    val firstChip: TextView = view.findViewById(R.id.first_chip)
    val secondChip: TextView = view.findViewById(R.id.second_chip)
    val favCheckBox: CompoundButton = view.findViewById(R.id.fav_checkbox)

    init {
        // The item is read by bindingAdapterPosition at click time, so a moved row reports its
        // current item; clickListener must be an ItemClickListener or the cast throws.
        view.setOnClickListener { (adapter.clickListener as ItemClickListener).onItemClick(adapter.items[bindingAdapterPosition]) }
    }
}
