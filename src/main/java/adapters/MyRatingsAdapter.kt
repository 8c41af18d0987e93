/*
 * Delegates creating and binding rows to a RatingsAdapter built over the same list, while this
 * adapter reports the item count itself.
 */
package adapters

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ratings.RatingEntry
import app.ui.details.AppItemViewHolder
import app.ui.details.RatingsAdapter

// The user's ratings of one app, in the rows of the app details' RatingsAdapter on the activity's fragment manager.
class MyRatingsAdapter(private val ratings: ArrayList<RatingEntry>) : RecyclerView.Adapter<AppItemViewHolder>() {
    /**
     * Set only once the adapter is attached to a RecyclerView; creating or binding holders before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var rows: RatingsAdapter

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // The RecyclerView's context must be a FragmentActivity, or the cast throws
        // ClassCastException; each attach builds a new RatingsAdapter.
        rows = RatingsAdapter(ratings, (recyclerView.context as FragmentActivity).supportFragmentManager)
    }

    override fun getItemCount() = ratings.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = rows.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: AppItemViewHolder, position: Int) = rows.onBindViewHolder(holder, position)
}
