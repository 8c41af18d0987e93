package tech.fenvotia.plexus.screens

import android.content.pm.*
import android.database.sqlite.SQLiteDatabase
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ErrorDialogFragment
import app.myratings.MyRatingsFormState
import app.prefs.PreferenceHolder
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.*
import org.junit.Assert.*
import org.junit.*
import org.robolectric.Robolectric.buildActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper.idleMainLooper
import org.robolectric.shadows.ShadowToast
import prefs.PreferenceReader
import repositories.*
import repository.ItemRepository
import tech.fenvotia.plexus.R
import tech.fenvotia.plexus.activities.*
import tech.fenvotia.plexus.fragments.main.MyRatingsFragment
import java.util.concurrent.TimeUnit

/** My ratings, sign-in, settings, the error sheet and the Google check, from the app's activities. */
class MyRatingsSignInSettingsTest : UiTest() {

    @Test
    fun signIn() {
        val activity = buildActivity(VerificationActivity::class.java).setup().get()
        val root = activity.window.decorView
        assertEquals(84, insets(root.findViewById<View>(R.id.email_card).parent.parent as View).bottomMargin)
        // Text that is not an address must be rejected before any request is made.
        root.type(R.id.email_input, "not an address")
        root.click(R.id.email_continue_button)
        assertEquals(s(R.string.invalid_email), root.findViewById<TextView>(R.id.email_input).error)
        root.type(R.id.email_input, "a@b.org")
        root.click(R.id.email_continue_button)
        waitUntil { root.findViewById<View>(R.id.code_input) != null }
        assertEquals(s(R.string.code_sent_message, "a@b.org"), root.text(R.id.code_message_text))
        assertEquals(84, insets(root.findViewById<View>(R.id.code_message_text).parent as View).bottomMargin)
        root.type(R.id.code_input, "000000")
        root.click(R.id.code_continue_button)
        waitUntil { root.findViewById<TextInputLayout>(R.id.code_input_layout).error == s(R.string.wrong_code) }
        root.type(R.id.code_input, standIn.sentCodes.getValue("a@b.org"))
        root.click(R.id.code_continue_button)
        waitUntil { activity.isFinishing }
        // Only one token is issued in this test, so the saved one must be it.
        assertEquals(standIn.tokens.keys.single(), koin<PreferenceReader>().token)
    }

    @Test
    fun myRatings() {
        runBlocking {
            // The user signs in and submits two Firefox ratings before MainActivity exists, so the
            // list has data at its first load.
            koin<MyRatingsRepository>().run { requestCode("a@b.org"); signIn("a@b.org", standIn.sentCodes.getValue("a@b.org")) }
            val firefox = koin<ItemRepository>().run { refresh(); find("org.mozilla.firefox")!! }
            koin<RatingsRepository>().submit(firefox, "dg", 4, "Fine", "LineageOS", "21")
            koin<RatingsRepository>().submit(firefox, "mg", 2, "Sync fails", "CalyxOS", "14")
        }
        val main = buildActivity(MainActivity::class.java).setup().get()
        main.binding.bottomBar.menu.performIdentifierAction(R.id.menu_my_ratings, 0)
        val list = { main.findViewById<RecyclerView>(R.id.my_ratings_list) }
        waitUntil { list()?.adapter?.itemCount == 1 }
        // The list is given a size and laid out by hand so that it creates its first child.
        val row = list().run { measure(500, 500); layout(0, 0, 500, 500); getChildAt(0) }
        assertEquals("Firefox 2", row.text(R.id.my_rating_name) + " " + row.text(R.id.my_rating_count))
        assertEquals(29, insets(main.findViewById(R.id.my_ratings_sign_in)).bottomMargin)
        row.performClick()

        val details = buildActivity(MyRatingsDetailsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idleMainLooper()
        assertEquals(84, details.findViewById<View>(R.id.my_details_root).also { insets(it) }.paddingBottom)
        // The two ratings submitted above.
        assertEquals(2, details.findViewById<RecyclerView>(R.id.my_ratings_details_list).adapter!!.itemCount)
        // Each ROM is applied through the filter form, and each must lead to its own filtered
        // destination. GrapheneOS matches neither rating, so the last screen shows the no-ratings
        // text.
        for ((rom, destination) in listOf("CalyxOS" to R.id.ratings_filtered_1, "GrapheneOS" to R.id.ratings_filtered_2)) {
            val form = MyRatingsFormState().also { it.showNow(details.supportFragmentManager, rom) }.binding!!
            form.romDropdown.setText(rom)
            form.applyButton.performClick()
            idleMainLooper()
            assertEquals(destination, details.navController.currentDestination!!.id)
        }
        assertEquals(s(R.string.no_ratings_found), details.window.decorView.text(R.id.no_ratings_text))
    }

    @Test
    fun errorSheetsShowAndTheirButtonsAct() {
        // The repository runs once first so that main_database exists. Flag 0 then opens the file
        // read-write without creating it.
        runBlocking { koin<MyRatingsRepository>().myRatings() }
        // Dropping the table makes the next read of my ratings fail, which shows the
        // corrupted-data sheet.
        SQLiteDatabase.openDatabase(app.getDatabasePath("main_database").path, null, 0).use { it.execSQL("DROP TABLE my_ratings_table") }
        val screen = buildActivity(MainActivity::class.java).setup()
        screen.get().binding.bottomBar.menu.performIdentifierAction(R.id.menu_my_ratings, 0)
        shown<ErrorDialogFragment>(screen.get(), MyRatingsFragment.ERROR_TAG)
        // Recreated (say, turned): the restored sheet, its callbacks lost, closes; the list's reload shows a new one.
        val main = screen.recreate().get()
        // After the recreate, the sheet counts as shown only once it holds the exception from the
        // reload.
        waitUntil { (main.supportFragmentManager.findFragmentByTag(MyRatingsFragment.ERROR_TAG) as ErrorDialogFragment?)?.exception != null }
        val corrupt = shown<ErrorDialogFragment>(main, MyRatingsFragment.ERROR_TAG)
        assertEquals(s(R.string.saved_data_is_corrupted_message), corrupt.requireView().text(R.id.sheet_message))
        // The back key must not close the sheet.
        corrupt.requireDialog().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(corrupt.requireDialog().isShowing)
        // Retry with a token the server refuses: an unknown error, its text shown.
        koin<PreferenceHolder>().saveSignIn("a@b.org", "stale")
        corrupt.requireView().click(R.id.secondary_button)
        // The retry replaces the sheet, so this waits for a fragment other than the corrupt one.
        waitUntil { main.supportFragmentManager.findFragmentByTag(MyRatingsFragment.ERROR_TAG) !== corrupt }
        val unknown = shown<ErrorDialogFragment>(main, MyRatingsFragment.ERROR_TAG)
        assertEquals(s(R.string.unknown_error_message), unknown.requireView().text(R.id.sheet_message))
        assertTrue(unknown.requireView().text(R.id.message_text).startsWith("java.lang.IllegalArgumentException"))
        unknown.requireView().click(R.id.primary_button)
        idleMainLooper()
        // The primary button closes the sheet and leaves no fragment under the tag.
        assertNull(main.supportFragmentManager.findFragmentByTag(MyRatingsFragment.ERROR_TAG))
    }

    @Test
    fun settingsAndTheGooglePackageCheck() {
        val settings = buildActivity(SettingsActivity::class.java).setup().get()
        val root = settings.window.decorView
        // Clicking the switch must turn the preference on at once.
        root.click(R.id.settings_confirm_switch)
        assertTrue(koin<PreferenceReader>().isConfBeforeSubmit)
        assertEquals(84, insets(settings.binding.contentCoordinator).bottomMargin)
        root.click(R.id.settings_source_link)
        assertEquals(s(R.string.settings_source_url), shadowOf(settings).nextStartedActivity.dataString)
        // With this flag Robolectric throws when no activity can handle an intent, so the website
        // link must fall back to the browser-error toast.
        shadowOf(app).checkActivities(true)
        root.click(R.id.settings_website_link)
        assertEquals(s(R.string.gen_browser_error), ShadowToast.getTextOfLatestToast())

        root.click(R.id.settings_report)
        val report = shown<Fragment>(settings, SettingsActivity.REPORT_TAG).requireView()
        report.type(R.id.report_input, "Empty list")
        report.click(R.id.report_send)
        // After sending, the button is disabled and the success message shows.
        assertEquals("false " + s(R.string.rep_sent_successfully), "${report.findViewById<View>(R.id.report_send).isEnabled} " + report.text(R.id.message_text))
        waitUntil { standIn.reports.singleOrNull()?.get("message")?.toString() == "\"Empty list\"" }

        // The first pass runs without the Google package and the second with it installed.
        for (found in listOf(false, true)) {
            if (found) shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.google.android.gms" })
            root.click(R.id.settings_google_check)
            val check = shown<Fragment>(settings, SettingsActivity.GOOGLE_CHECK_TAG).requireView()
            waitUntil { check.text(R.id.message_text) == s(if (found) R.string.google_packages_some else R.string.google_packages_none) }
            // When the package is found, the Done button counts down from 5 to 1, one second per
            // step; when none is found, the range is empty and Done is plain at once.
            for (left in if (found) 5 downTo 1 else IntRange.EMPTY) {
                idleMainLooper()
                assertEquals("Done ($left)", check.text(R.id.primary_button))
                idleMainLooper(1, TimeUnit.SECONDS)
            }
            idleMainLooper()
            assertEquals("Done", check.text(R.id.primary_button))
            check.click(R.id.primary_button)
            idleMainLooper()
        }
    }
}
