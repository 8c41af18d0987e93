/*
 * Holds a My ratings row's views, found once at creation, and passes the clicked row's item to the
 * adapter fragment's openDetails.
 */
package app.ui.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tech.fenvotia.plexus.R

// A row of My ratings (my_ratings_item_row); a click opens the app's ratings.
class RatingItemViewHolder(adapter: MyRatingsAdapter, view: View) : RecyclerView.ViewHolder(view) {

    val iconView: ImageView = view.findViewById(R.id.my_rating_icon)
    val nameView: TextView = view.findViewById(R.id.my_rating_name)
    val packageNameView: TextView = view.findViewById(R.id.my_rating_package)
    val ratingsCountView: TextView = view.findViewById(R.id.my_rating_count)

    init {
        // The position is read when the click happens, so the item matches the row's place at that
        // moment.
        view.setOnClickListener { adapter.fragment.openDetails(adapter.items[bindingAdapterPosition]) }
    }
}
