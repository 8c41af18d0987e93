/*
 * Binds each rating entry into an AppItemViewHolder and reuses its views for rating fields: ROM
 * and version as the title, the Google library label with the score text as status, and the note
 * where the size goes. The note's button is shown only for a non-blank note and carries a
 * DetailsClickListener of kind 0 over the fragment manager.
 */
package app.ui.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.ratings.RatingEntry
import app.ui.host.FragmentHost
import tech.fenvotia.plexus.R

/** An app's ratings in rating_item_row cards; a note's translate button shows a TranslateSheet. */
class RatingsAdapter(private val ratings: List<RatingEntry>, private val fragmentManager: FragmentManager) :
    RecyclerView.Adapter<AppItemViewHolder>() {
    /**
     * Indexed by score minus one, so score 1 maps to score_1 and score 4 to score_4; a score
     * outside 1 to 4 throws when bound.
     */
    private val scores = intArrayOf(R.string.score_1, R.string.score_2, R.string.score_3, R.string.score_4)

    override fun getItemCount() = ratings.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AppItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.rating_item_row, parent, false))

    override fun onBindViewHolder(holder: AppItemViewHolder, position: Int) {
        val rating = ratings[position]
        val context = holder.itemView.context
        // Only "mg" picks the mg label; any other value, null included, picks dg.
        val lib = context.getString(if (rating.googleLib == "mg") R.string.google_lib_mg else R.string.google_lib_dg)
        holder.titleText.text = "${rating.rom} ${rating.romVersion}"
        holder.statusText.text = "$lib: ${context.getString(scores[rating.score - 1])}"
        holder.versionText.text = rating.version
        holder.updatedText.text = rating.buildNumber.toString()
        holder.authorText.text = rating.installedFrom
        holder.sizeText.text = rating.note
        holder.actionButton.visibility = if (rating.note.isNullOrBlank()) View.GONE else View.VISIBLE
        // The listener is set on every bind, so a recycled holder always acts on the rating it now
        // shows.
        holder.actionButton.setOnClickListener(DetailsClickListener(rating, 0, FragmentHost(fragmentManager)))
    }
}
