/*
 * Fills the header from the extras that open puts and wires the filter button to a SubmitSheet and
 * the rate button to a ConfirmSheet. It also takes the navigation controller from
 * details_nav_host. loadRatings fetches through RatingsRepository and caches the result in
 * ratings. submitData shows the submit sheet when the user is signed in; otherwise it launches
 * VerificationActivity and calls itself again on RESULT_OK.
 */
package tech.fenvotia.plexus.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import app.ratings.RatingEntry
import app.ratings.RatingsFilterActivity
import app.ratings.toRatingEntry
import app.translation.ConfirmSheet
import app.translation.DetailsViewModel
import app.translation.SubmitSheet
import models.AppItem
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import prefs.PreferenceReader
import repositories.RatingsRepository
import tech.fenvotia.plexus.R
import utils.loadIntoIcon

/** One app and its ratings (the navigation host's destinations, filtered); rates the app. */
class AppDetailsActivity : RatingsFilterActivity(), KoinComponent {
    @JvmField var submitStatusChip = View.NO_ID
    @JvmField var submitNotes = ""
    lateinit var appPackage: String
    /**
     * Stays null until a fetch succeeds; a fetch that throws leaves it null, so the next call
     * tries again.
     */
    var ratings: List<RatingEntry>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_details)
        // Starting the activity without EXTRA_PACKAGE fails here with NullPointerException; open
        // always puts it.
        appPackage = intent.getStringExtra(EXTRA_PACKAGE)!!
        // A missing installed flag reads as false.
        loadIntoIcon(findViewById(R.id.details_icon), this, intent.getBooleanExtra(EXTRA_INSTALLED, false), appPackage, intent.getStringExtra(EXTRA_ICON))
        findViewById<TextView>(R.id.details_name).text = intent.getStringExtra(EXTRA_NAME)
        findViewById<TextView>(R.id.details_package).text = appPackage
        findViewById<View>(R.id.filter_button).setOnClickListener { SubmitSheet().show(supportFragmentManager, FILTER_TAG) }
        findViewById<View>(R.id.rate_button).setOnClickListener { ConfirmSheet().show(supportFragmentManager, RATE_TAG) }
        navController = (supportFragmentManager.findFragmentById(R.id.details_nav_host) as NavHostFragment).navController
    }

    /** The app's ratings, read from the API once. */
    suspend fun loadRatings(): List<RatingEntry> =
        ratings ?: get<RatingsRepository>().getRatings(appPackage).map { it.toRatingEntry() }.also { ratings = it }

    /**
     * Registered at construction, as the result API requires before the activity starts. Any
     * result other than RESULT_OK, such as backing out of sign-in, does nothing.
     */
    private val signIn = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { if (it.resultCode == RESULT_OK) submitData() }

    /** Sends the rating chosen in the rate sheet; without a sign-in the user signs in first, then it is sent. */
    fun submitData() {
        (supportFragmentManager.findFragmentByTag(RATE_TAG) as DialogFragment?)?.dismiss()
        // The rate sheet is dismissed first, which does nothing when it isn't showing.
        if (get<PreferenceReader>().isSignedIn) DetailsViewModel().show(supportFragmentManager, SUBMIT_TAG)
        else signIn.launch(Intent(this, VerificationActivity::class.java))
    }

    companion object {
        const val EXTRA_PACKAGE = "packageName"
        const val EXTRA_NAME = "name"
        const val EXTRA_ICON = "iconUrl"
        const val EXTRA_INSTALLED = "isInstalled"
        const val FILTER_TAG = "FilterRatingsBottomSheet"
        /**
         * submitData uses this tag to find the rate sheet again.
         */
        const val RATE_TAG = "RateAppBottomSheet"
        const val SUBMIT_TAG = "SubmitRatingBottomSheet"
        /**
         * Copies the item's package, name, icon URL and installed flag into the extras that
         * onCreate reads back.
         */
        fun open(context: Context, item: AppItem) = context.startActivity(
            Intent(context, AppDetailsActivity::class.java).putExtra(EXTRA_PACKAGE, item.packageName)
                .putExtra(EXTRA_NAME, item.name).putExtra(EXTRA_ICON, item.iconUrl).putExtra(EXTRA_INSTALLED, item.isInstalled)
        )
    }
}
