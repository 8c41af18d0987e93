package tech.fenvotia.plexus.ui_b

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config.PluginConfigurator
import app.prefs.PreferenceHolder
import app.translation.ConfirmSheet
import app.translation.DetailsViewModel
import app.translation.SubmitDialog
import app.translation.SubmitSheet
import app.translation.TranslateSheet
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repositories.RatingsRepository
import repository.ItemRepository
import stubs.PlexusServerStandIn
import tech.fenvotia.plexus.R
import tech.fenvotia.plexus.activities.AppDetailsActivity
import tech.fenvotia.plexus.activities.VerificationActivity
import transport.HttpService
import java.io.IOException

/** Issue #7: Signal's details with the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class DetailsScreenTest {
    private val signal = "org.thoughtcrime.securesms"
    private val standIn = PlexusServerStandIn.install()
    private lateinit var activity: AppDetailsActivity

    @After
    fun stop() = GlobalContext.stopKoin()

    private fun open() {
        runBlocking { koin<ItemRepository>().refresh() }
        val intent = Intent(RuntimeEnvironment.getApplication(), AppDetailsActivity::class.java).putExtra(AppDetailsActivity.EXTRA_PACKAGE, signal)
        activity = Robolectric.buildActivity(AppDetailsActivity::class.java, intent).setup().get()
    }

    private fun list() = activity.findViewById<RecyclerView>(R.id.ratings_list)

    /** Translates the newest rating's note, "Works fine with microG." */
    private fun translation(): String {
        open()
        waitUntil { list()?.findViewHolderForAdapterPosition(0) != null }
        list().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.rating_translate_button).performClick()
        val text = shown<TranslateSheet>(activity, "TranslateRatingNoteBottomSheet").requireView().findViewById<TextView>(R.id.translated_text)
        waitUntil { text.text.isNotEmpty() }
        return text.text.toString()
    }

    @Test
    fun noteIsTranslated() = assertEquals("[en] Works fine with microG.", translation())

    @Test
    fun unreachableTranslationShowsTheError() {
        val client = HttpClient(OkHttp) {
            PluginConfigurator(22).invoke(this)
            engine { addInterceptor { if (it.request().url.host == "translate.example") throw IOException() else standIn.intercept(it) } }
        }
        GlobalContext.get().loadModules(listOf(module { single { HttpService(client) } }), allowOverride = true)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.translate_error), translation())
    }

    @Test
    fun filterNavigatesByTheTable() {
        open()
        for (destination in listOf(R.id.ratings_filtered_1, R.id.ratings_filtered_2)) {
            activity.findViewById<View>(R.id.filter_button).performClick()
            val form = shown<SubmitSheet>(activity, AppDetailsActivity.FILTER_TAG).binding!!
            form.statusToggleGroup.check(R.id.status_toggle_primary)
            form.statusChipGroup.check(R.id.score_4)
            form.applyButton.performClick()
            waitUntil { activity.navController.currentDestination!!.id == destination && list()?.adapter?.itemCount == 1 }
        }
    }

    @Test
    fun ratingNeedsSignInAndIsSentWithConfirmationOffAndOn() {
        open()
        rate("x")
        assertEquals(VerificationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        standIn.tokens["t"] = "rater@example.org"
        koin<PreferenceHolder>().saveSignIn("rater@example.org", "t")
        for ((confirm, notes) in listOf(false to "Works well", true to "Crashes")) {
            koin<PreferenceHolder>().setConfBeforeSubmit(confirm)
            open()
            rate(notes)
            if (confirm) shown<SubmitDialog>(activity, "ConfirmSubmitBottomSheet").requireView().findViewById<View>(R.id.sheet_action_button).performClick()
            val sending = shown<DetailsViewModel>(activity, AppDetailsActivity.SUBMIT_TAG)
            waitUntil { sending.submitted }
            assertEquals(activity.getString(R.string.rating_sent), sending.submitResult)
            sending.binding!!.actionButton.performClick()
            assertEquals(true, activity.isFinishing)
        }
        val sent = runBlocking { koin<RatingsRepository>().getRatings(signal) }.map { it["notes"].toString() }
        assertEquals(listOf("\"Crashes\"", "\"Works well\""), sent.take(2))
    }

    private fun rate(notes: String) {
        activity.findViewById<View>(R.id.rate_button).performClick()
        val form = shown<ConfirmSheet>(activity, AppDetailsActivity.RATE_TAG).binding!!
        form.statusChipGroup.check(R.id.score_4)
        form.notesInput.setText(notes)
        form.actionButton.performClick()
    }
}
