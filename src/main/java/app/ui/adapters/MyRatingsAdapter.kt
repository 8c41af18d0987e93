/*
 * Shows each rated app as a row with its icon, name, package name and a capped count of its
 * ratings. It also gives the fast scroller the name's first letter, uppercased.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import me.zhanghai.android.fastscroll.PopupTextProvider
import ratings.RatedAppItem
import tech.fenvotia.plexus.R
import tech.fenvotia.plexus.fragments.main.MyRatingsFragment
import utils.loadIntoIcon

class MyRatingsAdapter(
    val items : ArrayList<RatedAppItem>,
    val fragment: MyRatingsFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), PopupTextProvider {

    /**
     * Uses the same rule as ItemListAdapter: "maps" gives "M", and an empty name makes first()
     * throw.
     */
    override fun getPopupText(view: View, i: Int): String {
        val first = items[i].name.first()
        return (if (first.isLowerCase()) first.uppercase() else first).toString()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.my_ratings_item_row, parent, false)
        return RatingItemViewHolder(
            this,
            view
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only RatingItemViewHolder is ever created here, so the cast matches.
        val j = holder as RatingItemViewHolder
        val item = items[position]
        val context = j.itemView.context

        val size = item.ratings.size
        // Caps the shown count, so 500 ratings show "500" and 501 show "500+".
        val reviewsCount = if (size <= 500) size.toString() else "500+"

        val name = item.packageName
        val updateSource = item.iconUrl

        loadIntoIcon(
            j.iconView,
            context,
            item.isInstalled,
            name,
            updateSource
        )

        // Unlike ItemListAdapter, these text views keep their layout font because no
        // setCustomFontFromAssets call is made.
        j.nameView.apply {
            text = item.name
        }

        j.packageNameView.apply {
            text = item.packageName
        }

        j.ratingsCountView.apply {
            text = reviewsCount
        }

    }

}
