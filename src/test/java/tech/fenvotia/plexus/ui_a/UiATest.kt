package tech.fenvotia.plexus.ui_a

import android.content.pm.PackageInfo
import android.database.sqlite.SQLiteDatabase
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.widget.TextView
import androidx.core.graphics.Insets
import androidx.core.view.*
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ErrorDialogFragment
import app.myratings.MyRatingsFormState
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper.idleMainLooper
import org.robolectric.shadows.ShadowToast
import prefs.PreferenceReader
import repositories.*
import repository.ItemRepository
import stubs.PlexusServerStandIn
import tech.fenvotia.plexus.R
import tech.fenvotia.plexus.activities.*
import tech.fenvotia.plexus.fragments.main.MyRatingsFragment
import java.util.concurrent.TimeUnit

/** Issues #8, #9, #10 from the app's activities, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class UiATest {
    private val app = RuntimeEnvironment.getApplication()
    private val standIn = PlexusServerStandIn.install(app)
    private val koin = GlobalContext.get()

    @After
    fun tearDown() = GlobalContext.stopKoin()

    private fun await(done: () -> Boolean) {
        repeat(500) { if (!done()) { idleMainLooper(); Thread.sleep(10) } }
        assertTrue(done())
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)
    private fun View.click(id: Int) = findViewById<View>(id).performClick()
    private fun s(id: Int, vararg args: Any) = app.getString(id, *args)

    // Applies insets 1, 2, 3, 4 (left, top, right, bottom; density 1) and gives the view's margins.
    private fun insets(view: View): MarginLayoutParams {
        ViewCompat.dispatchApplyWindowInsets(view, WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(1, 2, 3, 4)).build())
        return view.layoutParams as MarginLayoutParams
    }

    @Test
    fun signIn() {
        val activity = buildActivity(VerificationActivity::class.java).setup().get()
        val root = activity.window.decorView
        assertEquals(84, insets(root.findViewById<View>(R.id.email_card).parent.parent as View).bottomMargin)
        root.type(R.id.email_input, "not an address")
        root.click(R.id.email_continue_button)
        assertEquals(s(R.string.invalid_email), root.findViewById<TextView>(R.id.email_input).error)
        root.type(R.id.email_input, "a@b.org")
        root.click(R.id.email_continue_button)
        await { root.findViewById<View>(R.id.code_input) != null }
        assertEquals(s(R.string.code_sent_message, "a@b.org"), root.text(R.id.code_message_text))
        assertEquals(84, insets(root.findViewById<View>(R.id.code_message_text).parent as View).bottomMargin)
        root.type(R.id.code_input, "000000")
        root.click(R.id.code_continue_button)
        await { root.findViewById<TextInputLayout>(R.id.code_input_layout).error == s(R.string.wrong_code) }
        root.type(R.id.code_input, standIn.sentCodes.getValue("a@b.org"))
        root.click(R.id.code_continue_button)
        await { activity.isFinishing }
        assertEquals(standIn.tokens.keys.single(), koin.get<PreferenceReader>().token)
    }

    @Test
    fun myRatings() {
        runBlocking {
            koin.get<MyRatingsRepository>().run { requestCode("a@b.org"); signIn("a@b.org", standIn.sentCodes.getValue("a@b.org")) }
            val firefox = koin.get<ItemRepository>().run { refresh(); find("org.mozilla.firefox")!! }
            koin.get<RatingsRepository>().submit(firefox, "dg", 4, "Fine", "LineageOS", "21")
            koin.get<RatingsRepository>().submit(firefox, "mg", 2, "Sync fails", "CalyxOS", "14")
        }
        val main = buildActivity(MainActivity::class.java).setup().get()
        main.binding.bottomBar.menu.performIdentifierAction(R.id.menu_my_ratings, 0)
        val list = { main.findViewById<RecyclerView>(R.id.my_ratings_list) }
        await { list()?.adapter?.itemCount == 1 }
        val row = list().run { measure(500, 500); layout(0, 0, 500, 500); getChildAt(0) }
        assertEquals("Firefox 2", row.text(R.id.my_rating_name) + " " + row.text(R.id.my_rating_count))
        assertEquals(29, insets(main.findViewById(R.id.my_ratings_sign_in)).bottomMargin)
        row.performClick()

        val details = buildActivity(MyRatingsDetailsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idleMainLooper()
        assertEquals(84, details.findViewById<View>(R.id.my_details_root).also { insets(it) }.paddingBottom)
        assertEquals(2, details.findViewById<RecyclerView>(R.id.my_ratings_details_list).adapter!!.itemCount)
        for ((rom, destination) in listOf("CalyxOS" to R.id.ratings_filtered_1, "GrapheneOS" to R.id.ratings_filtered_2)) {
            val form = MyRatingsFormState().also { it.showNow(details.supportFragmentManager, rom) }.binding!!
            form.romDropdown.setText(rom)
            form.applyButton.performClick()
            idleMainLooper()
            assertEquals(destination, details.navController.currentDestination!!.id)
        }
        assertEquals(s(R.string.no_ratings_found), details.window.decorView.text(R.id.no_ratings_text))
        // Unreadable saved data shows the recoverable error sheet.
        SQLiteDatabase.openDatabase(app.getDatabasePath("main_database").path, null, 0).execSQL("DROP TABLE my_ratings_table")
        main.binding.bottomBar.menu.performIdentifierAction(R.id.menu_my_ratings, 0)
        await { main.supportFragmentManager.findFragmentByTag(MyRatingsFragment.ERROR_TAG)?.view?.text(R.id.sheet_message) == s(R.string.saved_data_is_corrupted_message) }
    }

    @Test
    fun settingsErrorSheetsAndPackageCheck() {
        val settings = buildActivity(SettingsActivity::class.java).setup().get()
        val root = settings.window.decorView
        fun sheet(tag: String) = (settings.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
        root.click(R.id.settings_confirm_switch)
        assertTrue(koin.get<PreferenceReader>().isConfBeforeSubmit)
        assertEquals(84, insets(settings.binding.contentCoordinator).bottomMargin)
        root.click(R.id.settings_source_link)
        assertEquals(s(R.string.settings_source_url), shadowOf(settings).nextStartedActivity.dataString)
        shadowOf(app).checkActivities(true)
        root.click(R.id.settings_website_link)
        assertEquals(s(R.string.gen_browser_error), ShadowToast.getTextOfLatestToast())

        root.click(R.id.settings_report)
        idleMainLooper()
        sheet(SettingsActivity.REPORT_TAG).run {
            type(R.id.report_input, "Empty list")
            click(R.id.report_send)
            assertEquals("false " + s(R.string.rep_sent_successfully), "${findViewById<View>(R.id.report_send).isEnabled} " + text(R.id.message_text))
        }
        await { standIn.reports.singleOrNull()?.get("message")?.toString() == "\"Empty list\"" }

        val calls = mutableListOf<String>()
        for ((recoverable, button) in listOf(true to R.id.primary_button, false to R.id.secondary_button)) {
            val error = ErrorDialogFragment(recoverable, IllegalStateException("boom"), "Quit", { calls += "ok" }, { calls += "quit" })
            error.showNow(settings.supportFragmentManager, "error")
            assertEquals(s(if (recoverable) R.string.saved_data_is_corrupted_message else R.string.unknown_error_message), error.requireView().text(R.id.sheet_message))
            error.requireDialog().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            assertTrue(error.requireDialog().isShowing)
            error.requireView().click(button)
        }
        assertEquals(listOf("ok", "quit"), calls)

        for (found in listOf(false, true)) {
            if (found) shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.google.android.gms" })
            root.click(R.id.settings_google_check)
            idleMainLooper()
            val check = sheet(SettingsActivity.GOOGLE_CHECK_TAG)
            await { check.text(R.id.message_text) == s(if (found) R.string.google_packages_some else R.string.google_packages_none) }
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
