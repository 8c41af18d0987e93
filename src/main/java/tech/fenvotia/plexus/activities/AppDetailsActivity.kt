package tech.fenvotia.plexus.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.ratings.RatingEntry
import app.translation.ConfirmSheet
import app.translation.DetailsViewModel
import app.translation.SubmitSheet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import models.AppItem
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import prefs.PreferenceReader
import repositories.RatingsRepository
import tech.fenvotia.plexus.R
import utils.loadIntoIcon

/**
 * One app with its ratings. The ratings list is the navigation host's destination; the filter sheet sets the
 * selected* fields and navigates, the rate sheet sets submitStatusChip and submitNotes and leads to submitData.
 */
class AppDetailsActivity : AppCompatActivity(), KoinComponent {

    @JvmField var selectedVersion = ""
    @JvmField var selectedRom = ""
    @JvmField var selectedRomVersion = ""
    @JvmField var selectedSourceChip = View.NO_ID
    @JvmField var selectedStatusToggle = View.NO_ID
    @JvmField var primaryStatusChip = View.NO_ID
    @JvmField var secondaryStatusChip = View.NO_ID
    @JvmField var isDefaultSort = true
    @JvmField var submitStatusChip = View.NO_ID
    @JvmField var submitNotes = ""
    lateinit var navController: NavController
    lateinit var appPackage: String

    /** The app's ratings once loaded. */
    var ratings: List<RatingEntry>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_details)
        appPackage = intent.getStringExtra(EXTRA_PACKAGE)!!
        loadIntoIcon(
            findViewById<ImageView>(R.id.details_icon), this, intent.getBooleanExtra(EXTRA_INSTALLED, false),
            appPackage, intent.getStringExtra(EXTRA_ICON)
        )
        findViewById<TextView>(R.id.details_name).text = intent.getStringExtra(EXTRA_NAME)
        findViewById<TextView>(R.id.details_package).text = appPackage
        findViewById<View>(R.id.filter_button).setOnClickListener { SubmitSheet().show(supportFragmentManager, FILTER_TAG) }
        findViewById<View>(R.id.rate_button).setOnClickListener { ConfirmSheet().show(supportFragmentManager, RATE_TAG) }
        navController = (supportFragmentManager.findFragmentById(R.id.details_nav_host) as NavHostFragment).navController
    }

    /** The app's ratings, read from the API once. */
    suspend fun loadRatings(): List<RatingEntry> = ratings ?: withContext(Dispatchers.IO) {
        get<RatingsRepository>().getRatings(appPackage).map { it.toRatingEntry() }
    }.also { ratings = it }

    /** The loaded ratings that pass the filter the user chose; all of them while isDefaultSort holds. */
    fun filteredRatings(): List<RatingEntry> {
        val all = ratings ?: return emptyList()
        if (isDefaultSort) return all
        return all.filter {
            (selectedVersion.isEmpty() || it.version == selectedVersion) &&
                (selectedRom.isEmpty() || it.rom == selectedRom) &&
                (selectedRomVersion.isEmpty() || it.romVersion == selectedRomVersion) &&
                (selectedSourceChip == View.NO_ID || sourceOf(it.installedFrom) == selectedSourceChip) &&
                when (selectedStatusToggle) {
                    R.id.status_toggle_primary -> it.googleLib == "dg" && scoreMatches(primaryStatusChip, it.score)
                    R.id.status_toggle_secondary -> it.googleLib == "mg" && scoreMatches(secondaryStatusChip, it.score)
                    else -> true
                }
        }
    }

    /** Sends the rating chosen in the rate sheet; without a sign-in the user signs in first. */
    fun submitData() {
        (supportFragmentManager.findFragmentByTag(RATE_TAG) as DialogFragment?)?.dismiss()
        if (!get<PreferenceReader>().isSignedIn) {
            startActivity(Intent(this, VerificationActivity::class.java))
            return
        }
        DetailsViewModel().show(supportFragmentManager, SUBMIT_TAG)
    }

    companion object {
        const val EXTRA_PACKAGE = "packageName"
        const val EXTRA_NAME = "name"
        const val EXTRA_ICON = "iconUrl"
        const val EXTRA_INSTALLED = "isInstalled"
        const val FILTER_TAG = "FilterRatingsBottomSheet"
        const val RATE_TAG = "RateAppBottomSheet"
        const val SUBMIT_TAG = "SubmitRatingBottomSheet"

        /** The chip ids of the status chip groups, by score 1 to 4. */
        @JvmField val SCORE_CHIPS = intArrayOf(R.id.score_1, R.id.score_2, R.id.score_3, R.id.score_4)

        @JvmStatic
        fun open(context: Context, item: AppItem) {
            context.startActivity(
                Intent(context, AppDetailsActivity::class.java)
                    .putExtra(EXTRA_PACKAGE, item.packageName)
                    .putExtra(EXTRA_NAME, item.name)
                    .putExtra(EXTRA_ICON, item.iconUrl)
                    .putExtra(EXTRA_INSTALLED, item.isInstalled)
            )
        }

        /** The source chip of an installer package. */
        @JvmStatic
        fun sourceOf(installedFrom: String): Int = when (installedFrom) {
            "com.android.vending" -> R.id.source_play
            "org.fdroid.fdroid" -> R.id.source_fdroid
            else -> R.id.source_other
        }

        private fun scoreMatches(chip: Int, score: Int) = chip == View.NO_ID || SCORE_CHIPS.indexOf(chip) + 1 == score

        private fun JsonObject.toRatingEntry() = RatingEntry(
            text("version"), getValue("buildNumber").jsonPrimitive.long, text("installedFrom"), text("rom"),
            text("romVersion"), text("googleLib"), getValue("score").jsonPrimitive.int, get("notes")?.jsonPrimitive?.contentOrNull
        )

        private fun JsonObject.text(key: String) = getValue(key).jsonPrimitive.content
    }
}
