package tech.fenvotia.plexus.ui_b

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.prefs.PreferenceHolder
import app.translation.ConfirmSheet
import app.translation.DetailsViewModel
import app.translation.SubmitDialog
import app.translation.SubmitSheet
import app.translation.TranslateSheet
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import app.config.PluginConfigurator
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

/** Issue #7: an app's ratings, translating a note, filtering, and submitting a rating, with the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class DetailsScreenTest {

    private val signal = "org.thoughtcrime.securesms"
    private lateinit var standIn: PlexusServerStandIn
    private lateinit var activity: AppDetailsActivity

    @After
    fun stop() {
        GlobalContext.stopKoin()
    }

    /** Opens Signal's details; with offline, the translation server can't be reached. */
    private fun open(offline: Boolean = false) {
        standIn = PlexusServerStandIn.install()
        if (offline) {
            val client = HttpClient(OkHttp) {
                PluginConfigurator(22).invoke(this)
                engine {
                    addInterceptor { chain ->
                        if (chain.request().url.host == "translate.example") throw IOException("offline")
                        standIn.intercept(chain)
                    }
                }
            }
            GlobalContext.get().loadModules(listOf(module { single { HttpService(client) } }), allowOverride = true)
        }
        runBlocking { koin<ItemRepository>().refresh() }
        launch()
    }

    private fun launch() {
        val intent = Intent(RuntimeEnvironment.getApplication(), AppDetailsActivity::class.java)
            .putExtra(AppDetailsActivity.EXTRA_PACKAGE, signal).putExtra(AppDetailsActivity.EXTRA_NAME, "Signal")
        activity = Robolectric.buildActivity(AppDetailsActivity::class.java, intent).setup().get()
    }

    private fun ratings() = activity.findViewById<RecyclerView>(R.id.ratings_list)

    private fun shownRatings(): Int? = ratings()?.adapter?.itemCount

    private fun translate(note: String): TranslateSheet {
        waitUntil { shownRatings() == 3 && ratings().findViewHolderForAdapterPosition(2) != null }
        val row = (0 until 3).map { ratings().findViewHolderForAdapterPosition(it)!!.itemView }
            .first { it.findViewById<TextView>(R.id.rating_size).text == note }
        row.findViewById<View>(R.id.rating_translate_button).performClick()
        return sheet(activity, "TranslateRatingNoteBottomSheet")
    }

    private fun translated(sheet: TranslateSheet) = sheet.requireView().findViewById<TextView>(R.id.translated_text).text.toString()

    @Test
    fun noteIsTranslated() {
        open()
        val sheet = translate("Funktioniert ohne Probleme.")
        waitUntil { translated(sheet).isNotEmpty() }
        assertEquals("[en] Funktioniert ohne Probleme.", translated(sheet))
    }

    @Test
    fun unreachableTranslationShowsTheError() {
        open(offline = true)
        val sheet = translate("Notifications arrive late.")
        waitUntil { translated(sheet).isNotEmpty() }
        assertEquals(activity.getString(R.string.translate_error), translated(sheet))
    }

    @Test
    fun filterNavigatesByTheTable() {
        open()
        waitUntil { shownRatings() == 3 }
        for (destination in listOf(R.id.ratings_filtered_1, R.id.ratings_filtered_2)) {
            activity.findViewById<View>(R.id.filter_button).performClick()
            val form = sheet<SubmitSheet>(activity, AppDetailsActivity.FILTER_TAG).binding!!
            form.statusToggleGroup.check(R.id.status_toggle_primary)
            form.statusChipGroup.check(R.id.score_4)
            form.applyButton.performClick()
            waitUntil { activity.navController.currentDestination!!.id == destination && shownRatings() == 1 }
        }
    }

    @Test
    fun ratingIsSubmittedWithoutAndWithConfirmation() {
        open()
        standIn.tokens["token-1"] = "rater@example.org"
        koin<PreferenceHolder>().saveSignIn("rater@example.org", "token-1")
        rate(R.id.score_4, "Works well")
        koin<PreferenceHolder>().setConfBeforeSubmit(true)
        launch()
        rate(R.id.score_2, "Crashes sometimes")
        val notes = runBlocking { koin<RatingsRepository>().getRatings(signal) }.map { it["notes"].toString() }
        assertEquals(listOf("\"Crashes sometimes\"", "\"Works well\""), notes.take(2))
    }

    @Test
    fun ratingWithoutSignInOpensVerification() {
        open()
        activity.findViewById<View>(R.id.rate_button).performClick()
        sheet<ConfirmSheet>(activity, AppDetailsActivity.RATE_TAG).binding!!.actionButton.performClick()
        assertEquals(VerificationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertNull(activity.supportFragmentManager.findFragmentByTag(AppDetailsActivity.SUBMIT_TAG))
    }

    private fun rate(score: Int, notes: String) {
        activity.findViewById<View>(R.id.rate_button).performClick()
        val form = sheet<ConfirmSheet>(activity, AppDetailsActivity.RATE_TAG).binding!!
        form.statusChipGroup.check(score)
        form.notesInput.setText(notes)
        form.actionButton.performClick()
        if (koin<PreferenceHolder>().prefs.getBoolean("conf_before_submit", false)) {
            val confirm = sheet<SubmitDialog>(activity, "ConfirmSubmitBottomSheet")
            confirm.requireView().findViewById<View>(R.id.sheet_action_button).performClick()
        }
        val sending = sheet<DetailsViewModel>(activity, AppDetailsActivity.SUBMIT_TAG)
        waitUntil { sending.submitted }
        assertEquals(activity.getString(R.string.rating_sent), sending.submitResult)
        sending.binding!!.actionButton.performClick()
        waitUntil { activity.isFinishing }
    }
}
