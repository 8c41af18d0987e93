/*
 * Shows the name and ratings of one rated app handed over by open. The ratings arrive as a JSON
 * array string extra and are parsed on the first use of allRatings. Every destination of the
 * inflated graph is pointed at MyRatingsDetailsFragment. Each destination change clears
 * ratingsLoaded, and loadRatings then refills ratingsList from allRatings through the inherited
 * filter.
 */
package tech.fenvotia.plexus.activities

import M1.PlexusViewListener
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.myratings.MyRatingsFormState
import app.ratings.RatingEntry
import app.ratings.RatingsFilterActivity
import app.ratings.toRatingEntry
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import ratings.RatedAppItem
import tech.fenvotia.plexus.fragments.myratingsdetails.MyRatingsDetailsFragment
import tech.fenvotia.plexus.R

// The user's ratings of one app: each destination of its graph lists ratingsList; the filter sheet sets selected* and moves on.
class MyRatingsDetailsActivity : RatingsFilterActivity() {
    @JvmField var ratingsLoaded = false
    /**
     * The same list instance is kept and refilled, so anything holding it sees the new contents.
     */
    @JvmField var ratingsList = ArrayList<RatingEntry>()

    // Started without ratings, it has none to show.
    val allRatings: List<RatingEntry> by lazy {
        // Malformed JSON throws while parsing, and an array element that is not a JSON object
        // makes jsonObject throw IllegalArgumentException.
        Json.parseToJsonElement(intent.getStringExtra(EXTRA_RATINGS) ?: "[]").jsonArray.map { it.jsonObject.toRatingEntry() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_ratings_details)
        findViewById<TextView>(R.id.my_details_name).text = intent.getStringExtra(EXTRA_NAME)
        findViewById<View>(R.id.my_details_filter).setOnClickListener { MyRatingsFormState().show(supportFragmentManager, "FilterMyRatings") }
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.my_details_root), PlexusViewListener(2, this))
        navController = (supportFragmentManager.findFragmentById(R.id.my_details_nav_host) as NavHostFragment).navController
        // The details' graph, each destination listing ratingsList.
        navController.graph = navController.navInflater.inflate(R.xml.ratings_graph)
            .onEach { (it as FragmentNavigator.Destination).setClassName(MyRatingsDetailsFragment::class.java.name) }
        // A new destination comes with a new filter, so its fragment loads the list again.
        navController.addOnDestinationChangedListener { _, _, _ -> ratingsLoaded = false }
    }

    /**
     * Always filters the full allRatings rather than the previous result, so each call starts from
     * the complete set.
     */
    fun loadRatings() {
        ratingsList.clear()
        ratingsList.addAll(filter(allRatings))
        ratingsLoaded = true
    }

    companion object {
        private const val EXTRA_NAME = "name"
        private const val EXTRA_RATINGS = "ratings"

        @JvmStatic
        fun open(context: Context, item: RatedAppItem) = context.startActivity(
            Intent(context, MyRatingsDetailsActivity::class.java).putExtra(EXTRA_NAME, item.name).putExtra(EXTRA_RATINGS, item.ratingsDetails)
        )
    }
}
