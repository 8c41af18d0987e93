/*
 * Lists the app's ratings in the fragment_ratings layout. In the view's lifecycle scope it loads
 * the hosting AppDetailsActivity's ratings, passes them through its filter, sets a RatingsAdapter
 * on the list and shows the empty view when nothing is left. The adapter gets the activity's
 * fragment manager, so sheets it opens belong to the activity.
 */
package app.ui.details

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import tech.fenvotia.plexus.R
import tech.fenvotia.plexus.activities.AppDetailsActivity

/** A destination of the ratings graph: the app's ratings that pass the activity's filter. */
class RatingsFragment : Fragment(R.layout.fragment_ratings) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity() as AppDetailsActivity
        viewLifecycleOwner.lifecycleScope.launch {
            val shown = activity.filter(activity.loadRatings())
            view.findViewById<RecyclerView>(R.id.ratings_list).adapter = RatingsAdapter(shown, activity.supportFragmentManager)
            view.findViewById<View>(R.id.ratings_empty).visibility = if (shown.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}
