/*
 * Fills the ratings filter sheet from the hosting AppDetailsActivity, and the cast fails for any
 * other host; null ratings count as an empty list, and choices go to a DetailsClickListener of
 * kind 5.
 */
package app.translation

import android.os.Bundle
import android.view.View
import app.forms.RatingsFilterSheet
import app.ui.details.DetailsClickListener
import tech.fenvotia.plexus.activities.AppDetailsActivity

/** The filter of an app's ratings (DetailsClickListener 5). */
class SubmitSheet : RatingsFilterSheet() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity() as AppDetailsActivity
        fill(activity, activity.ratings.orEmpty(), DetailsClickListener(activity, 5, this))
    }
}
