package app.ui.adapters

import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import tech.fenvotia.plexus.R

/** A row of a mode-1 list (favourites_item_row); a click goes to the adapter's ItemClickListener. */
class ItemViewHolder(adapter: ItemListAdapter, view: View) : RecyclerView.ViewHolder(view) {
    val iconView: ImageView = view.findViewById(R.id.app_icon)
    val nameView: TextView = view.findViewById(R.id.app_name)
    val packageNameView: TextView = view.findViewById(R.id.app_package)
    val firstChip: Chip = view.findViewById(R.id.first_chip)
    val secondChip: Chip = view.findViewById(R.id.second_chip)
    val favCheckBox: CompoundButton = view.findViewById(R.id.fav_checkbox)

    init {
        view.setOnClickListener {
            (adapter.clickListener as ItemClickListener).onItemClick(adapter.items[bindingAdapterPosition])
        }
    }
}
