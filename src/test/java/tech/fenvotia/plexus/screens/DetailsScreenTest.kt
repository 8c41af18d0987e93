/*
 * Drives AppDetailsActivity for one package through its ratings list and bottom sheets, using the
 * helpers the tests share (koin, shown, waitUntil, click, text). Every test calls open first,
 * which refreshes the repository so the screen has data and then starts the activity with the
 * package extra. Steps that depend on asynchronous work wait on a condition rather than a fixed
 * delay.
 */
package tech.fenvotia.plexus.screens

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.network.HttpClients
import app.prefs.PreferenceHolder
import app.translation.*
import io.ktor.client.*
import io.ktor.client.engine.okhttp.*
import kotlinx.coroutines.*
import org.junit.Assert.*
import org.junit.*
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import repositories.RatingsRepository
import repository.ItemRepository
import tech.fenvotia.plexus.R
import tech.fenvotia.plexus.activities.*
import transport.HttpService
import java.io.IOException

/** An app's details (Signal's). */
class DetailsScreenTest : UiTest() {
    private val signal = "org.thoughtcrime.securesms"
    private lateinit var screen: org.robolectric.android.controller.ActivityController<AppDetailsActivity>
    /**
     * A getter rather than a stored value, so after screen.recreate() it returns the new activity
     * instance.
     */
    private val activity get() = screen.get()

    private fun open() {
        runBlocking { koin<ItemRepository>().refresh() }
        screen = Robolectric.buildActivity(AppDetailsActivity::class.java, Intent(app, AppDetailsActivity::class.java).putExtra(AppDetailsActivity.EXTRA_PACKAGE, signal)).setup()
    }

    /**
     * The waits call this with safe calls, since findViewById can return null.
     */
    private fun list() = activity.findViewById<RecyclerView>(R.id.ratings_list)

    @Test
    fun noteIsTranslatedAndAFailedRequestShowsTheError() {
        open()
        // The stand-in answers; then the translation server can't be reached; then it answers 500.
        val failures = listOf<okhttp3.Interceptor?>(null, okhttp3.Interceptor { throw IOException() }, okhttp3.Interceptor {
            okhttp3.Response.Builder().request(it.request()).protocol(okhttp3.Protocol.HTTP_1_1).code(500).message("").body(okhttp3.ResponseBody.create(null, "")).build()
        })
        for ((expected, failure) in listOf("[en] Works fine with microG.", s(R.string.translate_error), s(R.string.translate_error)).zip(failures)) {
            if (failure != null) {
                val client = HttpClient(OkHttp) { engine { addInterceptor(failure) } }
                // allowOverride lets the new HttpClients definition replace the registered one, so
                // the next translation goes through the failing client.
                GlobalContext.get().loadModules(listOf(module { single { HttpClients(HttpService(client)) } }), allowOverride = true)
            }
            waitUntil { list()?.findViewHolderForAdapterPosition(0) != null }
            list().findViewHolderForAdapterPosition(0)!!.itemView.click(R.id.rating_translate_button)
            val sheet = shown<TranslateSheet>(activity, "TranslateRatingNoteBottomSheet")
            // The translation arrives asynchronously, so the text is awaited before it is
            // compared.
            waitUntil { sheet.requireView().text(R.id.translated_text).isNotEmpty() }
            assertEquals(expected, sheet.requireView().text(R.id.translated_text))
            // Dismissing at once removes the sheet before the next round opens a new one under the
            // same tag.
            sheet.dismissNow()
        }
    }

    @Test
    fun aRecreatedScreenShowsTheTranslationSheetAgain() {
        open()
        waitUntil { list()?.findViewHolderForAdapterPosition(0) != null }
        list().findViewHolderForAdapterPosition(0)!!.itemView.click(R.id.rating_translate_button)
        shown<TranslateSheet>(activity, "TranslateRatingNoteBottomSheet")
        screen.recreate()
        // After recreation the sheet is looked up again on the new activity; it must have been
        // restored and must fill its text again.
        val sheet = shown<TranslateSheet>(activity, "TranslateRatingNoteBottomSheet")
        waitUntil { sheet.requireView().text(R.id.translated_text).isNotEmpty() }
        // Message and translation are joined by a space so one assertion covers both views.
        assertEquals("Works fine with microG. [en] Works fine with microG.", sheet.requireView().text(R.id.sheet_message) + " " + sheet.requireView().text(R.id.translated_text))
    }

    @Test
    fun filterNavigatesByTheTable() {
        open()
        // Each round opens the filter sheet, picks the primary status and score 4, applies, and
        // waits until the expected destination shows exactly one rating.
        for (destination in listOf(R.id.ratings_filtered_1, R.id.ratings_filtered_2)) {
            activity.window.decorView.click(R.id.filter_button)
            val form = shown<SubmitSheet>(activity, AppDetailsActivity.FILTER_TAG).binding!!
            // A reopened sheet shows the current choice.
            if (destination == R.id.ratings_filtered_2) assertEquals(R.id.score_4, form.statusChipGroup.checkedChipId)
            form.statusToggleGroup.check(R.id.status_toggle_primary)
            form.statusChipGroup.check(R.id.score_4)
            form.applyButton.performClick()
            waitUntil { activity.navController.currentDestination!!.id == destination && list()?.adapter?.itemCount == 1 }
        }
    }

    @Test
    fun ratingNeedsSignInAndIsSentWithConfirmationOffAndOn() {
        open()
        rate("Signed in first")
        // Rating while signed out starts VerificationActivity instead of sending; the test then
        // records the token on the server and in preferences before returning RESULT_OK.
        val signIn = shadowOf(activity).nextStartedActivity
        assertEquals(VerificationActivity::class.java.name, signIn.component!!.className)
        standIn.tokens["t"] = "rater@example.org"
        koin<PreferenceHolder>().saveSignIn("rater@example.org", "t")
        shadowOf(activity).receiveResult(signIn, android.app.Activity.RESULT_OK, null) // signed in: the rating is sent
        waitUntil { shown<DetailsViewModel>(activity, AppDetailsActivity.SUBMIT_TAG).submitted }
        for ((confirm, notes) in listOf(false to "Works well", true to "Crashes")) {
            // The setting's switch in SettingsActivity turns the confirmation on.
            if (confirm) Robolectric.buildActivity(SettingsActivity::class.java).setup().get().window.decorView.click(R.id.settings_confirm_switch)
            open()
            rate(notes)
            // With confirmation on, the confirm sheet's action button must be pressed before
            // anything is sent.
            if (confirm) shown<SubmitDialog>(activity, "ConfirmSubmitBottomSheet").requireView().click(R.id.sheet_action_button)
            val sending = shown<DetailsViewModel>(activity, AppDetailsActivity.SUBMIT_TAG)
            waitUntil { sending.submitted }
            assertEquals(s(R.string.rating_sent), sending.submitResult)
            // Pressing the action button on the sent result closes the details screen.
            sending.binding!!.actionButton.performClick()
            assertEquals(true, activity.isFinishing)
        }
        val sent = runBlocking { koin<RatingsRepository>().getRatings(signal) }.map { it["notes"].toString() }
        // The notes come back in JSON-quoted form, newest first; only the three newest are
        // compared.
        assertEquals(listOf("\"Crashes\"", "\"Works well\"", "\"Signed in first\""), sent.take(3))
    }

    /**
     * Opens the rating sheet, picks score 4, fills the notes and submits; whether it is sent then
     * depends on sign-in and the confirmation setting.
     */
    private fun rate(notes: String) {
        activity.window.decorView.click(R.id.rate_button)
        val form = shown<ConfirmSheet>(activity, AppDetailsActivity.RATE_TAG).binding!!
        form.statusChipGroup.check(R.id.score_4)
        form.notesInput.setText(notes)
        form.actionButton.performClick()
    }
}
