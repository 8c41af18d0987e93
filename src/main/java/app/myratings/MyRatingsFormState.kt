/*
 * Fills the ratings filter sheet for MyRatingsDetailsActivity.
 */
package app.myratings

import android.os.Bundle
import android.view.View
import app.forms.RatingsFilterSheet
import app.ui.details.DetailsClickListener
import tech.fenvotia.plexus.activities.MyRatingsDetailsActivity

// The filter of My ratings' details, on the ratings filter sheet (DetailsClickListener 7).
class MyRatingsFormState : RatingsFilterSheet() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast throws ClassCastException if the sheet is shown over any other activity. Both
        // the saved choices and the full rating list come from that activity, and listener code 7
        // handles Apply.
        val activity = requireActivity() as MyRatingsDetailsActivity
        fill(activity, activity.allRatings, DetailsClickListener(activity, 7, this))
    }
}
