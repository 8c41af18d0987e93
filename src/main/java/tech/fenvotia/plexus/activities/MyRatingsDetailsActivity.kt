package tech.fenvotia.plexus.activities

import M1.PlexusViewListener
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.myratings.MyRatingsFormState
import app.ratings.RatingEntry
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import ratings.RatedAppItem
import tech.fenvotia.plexus.R
import utils.loadIntoIcon

/**
 * The user's ratings of one app. Each destination of its graph lists ratingsList; the filter sheet sets the
 * selected* fields and moves to the next destination, whose fragment loads the list again.
 */
class MyRatingsDetailsActivity : AppCompatActivity() {

    @JvmField var ratingsLoaded = false
    @JvmField var ratingsList = ArrayList<RatingEntry>()
    @JvmField var selectedVersion = ""
    @JvmField var selectedRom = ""
    @JvmField var selectedRomVersion = ""
    @JvmField var selectedSourceChip = View.NO_ID
    @JvmField var selectedStatusToggle = View.NO_ID
    @JvmField var primaryStatusChip = View.NO_ID
    @JvmField var secondaryStatusChip = View.NO_ID
    @JvmField var isDefaultSort = true
    lateinit var navController: NavController

    /** Every rating of the app, as the intent brought them. */
    val allRatings: List<RatingEntry> by lazy {
        Json.parseToJsonElement(intent.getStringExtra(EXTRA_RATINGS)!!).jsonArray.map { it.jsonObject.toRatingEntry() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_ratings_details)
        val packageName = intent.getStringExtra(EXTRA_PACKAGE)!!
        loadIntoIcon(
            findViewById<ImageView>(R.id.my_details_icon), this, intent.getBooleanExtra(EXTRA_INSTALLED, false),
            packageName, intent.getStringExtra(EXTRA_ICON)
        )
        findViewById<TextView>(R.id.my_details_name).text = intent.getStringExtra(EXTRA_NAME)
        findViewById<TextView>(R.id.my_details_package).text = packageName
        findViewById<View>(R.id.my_details_filter).setOnClickListener { MyRatingsFormState().show(supportFragmentManager, FILTER_TAG) }
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.my_details_root), PlexusViewListener(2, this))
        navController = (supportFragmentManager.findFragmentById(R.id.my_details_nav_host) as NavHostFragment).navController
        // A new destination comes with a new filter, so its fragment loads the list again.
        navController.addOnDestinationChangedListener { _, _, _ -> ratingsLoaded = false }
    }

    /** Fills ratingsList with the ratings that pass the chosen filter (all of them while isDefaultSort holds). */
    fun loadRatings() {
        ratingsList.clear()
        ratingsList.addAll(if (isDefaultSort) allRatings else allRatings.filter { passes(it) })
        ratingsLoaded = true
    }

    private fun passes(rating: RatingEntry) =
        (selectedVersion.isEmpty() || rating.version == selectedVersion) &&
            (selectedRom.isEmpty() || rating.rom == selectedRom) &&
            (selectedRomVersion.isEmpty() || rating.romVersion == selectedRomVersion) &&
            (selectedSourceChip == View.NO_ID || AppDetailsActivity.sourceOf(rating.installedFrom) == selectedSourceChip) &&
            when (selectedStatusToggle) {
                R.id.status_toggle_primary -> rating.googleLib == "dg" && scoreMatches(primaryStatusChip, rating.score)
                R.id.status_toggle_secondary -> rating.googleLib == "mg" && scoreMatches(secondaryStatusChip, rating.score)
                else -> true
            }

    private fun scoreMatches(chip: Int, score: Int) =
        chip == View.NO_ID || AppDetailsActivity.SCORE_CHIPS.indexOf(chip) + 1 == score

    companion object {
        const val EXTRA_PACKAGE = "packageName"
        const val EXTRA_NAME = "name"
        const val EXTRA_ICON = "iconUrl"
        const val EXTRA_INSTALLED = "isInstalled"
        const val EXTRA_RATINGS = "ratings"
        const val FILTER_TAG = "FilterMyRatingsBottomSheet"

        @JvmStatic
        fun open(context: Context, item: RatedAppItem) {
            context.startActivity(
                Intent(context, MyRatingsDetailsActivity::class.java)
                    .putExtra(EXTRA_PACKAGE, item.packageName)
                    .putExtra(EXTRA_NAME, item.name)
                    .putExtra(EXTRA_ICON, item.iconUrl)
                    .putExtra(EXTRA_INSTALLED, item.isInstalled)
                    .putExtra(EXTRA_RATINGS, item.ratingsDetails)
            )
        }

        private fun JsonObject.toRatingEntry() = RatingEntry(
            text("version"), getValue("buildNumber").jsonPrimitive.long, text("installedFrom"), text("rom"),
            text("romVersion"), text("googleLib"), getValue("score").jsonPrimitive.int, get("notes")?.jsonPrimitive?.contentOrNull
        )

        private fun JsonObject.text(key: String) = getValue(key).jsonPrimitive.content
    }
}
