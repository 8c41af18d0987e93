package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ratings.RatingEntry
import app.ui.details.AppItemViewHolder
import app.ui.details.DetailsClickListener
import app.ui.host.FragmentHost
import tech.fenvotia.plexus.R

// The user's ratings of one app in rating_item_row cards, as the app's details show ratings; a note can be translated.
class MyRatingsAdapter(private val ratings: ArrayList<RatingEntry>) : RecyclerView.Adapter<AppItemViewHolder>() {

    override fun getItemCount() = ratings.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AppItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.rating_item_row, parent, false))

    override fun onBindViewHolder(holder: AppItemViewHolder, position: Int) {
        val rating = ratings[position]
        val resources = holder.itemView.resources
        val lib = if (rating.googleLib == "mg") R.string.google_lib_mg else R.string.google_lib_dg
        holder.titleText.text = "${rating.rom} ${rating.romVersion}"
        holder.statusText.text = "${resources.getString(lib)}: ${resources.getString(SCORES[rating.score - 1])}"
        holder.versionText.text = rating.version
        holder.updatedText.text = rating.buildNumber.toString()
        holder.authorText.text = rating.installedFrom
        holder.sizeText.text = rating.note
        holder.actionButton.visibility = if (rating.note.isNullOrBlank()) View.GONE else View.VISIBLE
        val fragmentManager = (holder.itemView.context as FragmentActivity).supportFragmentManager
        holder.actionButton.setOnClickListener(DetailsClickListener(rating, 0, FragmentHost(fragmentManager)))
    }

    private companion object {
        val SCORES = intArrayOf(R.string.score_1, R.string.score_2, R.string.score_3, R.string.score_4)
    }
}
