package tech.fenvotia.plexus.ui_a

import android.content.Intent
import android.content.pm.PackageInfo
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ErrorDialogFragment
import app.myratings.MyRatingsFormState
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import prefs.PreferenceReader
import repositories.MyRatingsRepository
import repositories.RatingsRepository
import repository.ItemRepository
import stubs.PlexusServerStandIn
import tech.fenvotia.plexus.R
import tech.fenvotia.plexus.activities.MainActivity
import tech.fenvotia.plexus.activities.MyRatingsDetailsActivity
import tech.fenvotia.plexus.activities.SettingsActivity
import tech.fenvotia.plexus.activities.VerificationActivity
import java.util.concurrent.TimeUnit

/** Issues #8, #9, #10 from the app's activities, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class UiATest {

    private lateinit var standIn: PlexusServerStandIn
    private val koin get() = GlobalContext.get()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        standIn = PlexusServerStandIn.install(app)
    }

    @After
    fun tearDown() = GlobalContext.stopKoin()

    private fun await(done: () -> Boolean) {
        repeat(500) {
            if (done()) return
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    private fun FragmentActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Applies system-bar insets 1, 2, 3, 4 (left, top, right, bottom) to the view; density is 1 here. */
    private fun insets(view: View): ViewGroup.MarginLayoutParams {
        ViewCompat.dispatchApplyWindowInsets(
            view, WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(1, 2, 3, 4)).build()
        )
        return view.layoutParams as ViewGroup.MarginLayoutParams
    }

    private fun FragmentActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    @Test
    fun signInKeepsTheTokenAndShowsEachError() {
        val activity = Robolectric.buildActivity(VerificationActivity::class.java).setup().get()
        assertEquals(84, insets(activity.findViewById<ViewGroup>(R.id.verification_container).getChildAt(0)).bottomMargin)
        activity.type(R.id.email_input, "not an address")
        activity.findViewById<View>(R.id.email_continue_button).performClick()
        assertEquals(app.getString(R.string.invalid_email), activity.findViewById<EditText>(R.id.email_input).error)

        activity.type(R.id.email_input, "user@example.org")
        activity.findViewById<View>(R.id.email_continue_button).performClick()
        await { activity.findViewById<View>(R.id.code_input) != null }
        assertEquals(app.getString(R.string.code_sent_message, "user@example.org"), activity.text(R.id.code_message_text))
        val codeRoot = activity.findViewById<View>(R.id.code_message_text).parent as View
        assertEquals(84, insets(codeRoot).bottomMargin)
        assertEquals(2, codeRoot.paddingTop)

        activity.type(R.id.code_input, "000000")
        activity.findViewById<View>(R.id.code_continue_button).performClick()
        val layout = activity.findViewById<TextInputLayout>(R.id.code_input_layout)
        await { layout.error == app.getString(R.string.wrong_code) }
        assertFalse(koin.get<PreferenceReader>().isSignedIn)

        activity.type(R.id.code_input, standIn.sentCodes.getValue("user@example.org"))
        activity.findViewById<View>(R.id.code_continue_button).performClick()
        await { activity.isFinishing }
        assertEquals(standIn.tokens.keys.single(), koin.get<PreferenceReader>().token)
    }

    @Test
    fun myRatingsListsTheRatedAppAndItsFilteredRatings() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.bottomBar.menu.performIdentifierAction(R.id.menu_my_ratings, 0)
        await { main.findViewById<View>(R.id.my_ratings_empty)?.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.my_ratings_sign_in).visibility)
        insets(main.findViewById(R.id.my_ratings_sign_in)).let { assertEquals(listOf(17, 29), listOf(it.leftMargin, it.bottomMargin)) }

        runBlocking {
            val items = koin.get<ItemRepository>()
            items.refresh()
            val myRatings = koin.get<MyRatingsRepository>()
            myRatings.requestCode("user@example.org")
            myRatings.signIn("user@example.org", standIn.sentCodes.getValue("user@example.org"))
            val firefox = items.find("org.mozilla.firefox")!!
            koin.get<RatingsRepository>().submit(firefox, "dg", 4, "Fine", "LineageOS", "21")
            koin.get<RatingsRepository>().submit(firefox, "mg", 2, "Sync fails", "CalyxOS", "14")
        }
        main.binding.bottomBar.menu.performIdentifierAction(R.id.menu_my_ratings, 0)
        val list = { main.findViewById<RecyclerView>(R.id.my_ratings_list) }
        await { list()?.adapter?.itemCount == 1 }
        list().measure(1000, 1000)
        list().layout(0, 0, 1000, 1000)
        val row = list().getChildAt(0)
        assertEquals("Firefox", row.text(R.id.my_rating_name))
        assertEquals("2", row.text(R.id.my_rating_count))
        row.performClick()

        val intent: Intent = shadowOf(main).nextStartedActivity
        val details = Robolectric.buildActivity(MyRatingsDetailsActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        insets(details.findViewById(R.id.my_details_root))
        assertEquals(84, details.findViewById<View>(R.id.my_details_root).paddingBottom)
        assertEquals(2, details.findViewById<RecyclerView>(R.id.my_ratings_details_list).adapter!!.itemCount)

        MyRatingsFormState().show(details.supportFragmentManager, "filter")
        ShadowLooper.idleMainLooper()
        val form = details.supportFragmentManager.findFragmentByTag("filter") as MyRatingsFormState
        form.binding!!.romDropdown.setText("CalyxOS")
        form.binding!!.applyButton.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.ratings_filtered_1, details.navController.currentDestination!!.id)
        assertEquals(1, details.ratingsList.size)
        assertEquals("Sync fails", details.ratingsList[0].note)

        MyRatingsFormState().show(details.supportFragmentManager, "filter2")
        ShadowLooper.idleMainLooper()
        val again = details.supportFragmentManager.findFragmentByTag("filter2") as MyRatingsFormState
        again.binding!!.romDropdown.setText("GrapheneOS")
        again.binding!!.applyButton.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.ratings_filtered_2, details.navController.currentDestination!!.id)
        assertEquals(app.getString(R.string.no_ratings_found), details.text(R.id.no_ratings_text))
    }

    @Test
    fun settingsSwitchLinksAndReport() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.settings_confirm_switch).performClick()
        assertTrue(koin.get<PreferenceReader>().isConfBeforeSubmit)
        assertEquals(84, insets(settings.binding.contentCoordinator).bottomMargin)

        settings.findViewById<View>(R.id.settings_source_link).performClick()
        val view = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(app.getString(R.string.settings_source_url), view.dataString)

        shadowOf(app).checkActivities(true)
        settings.findViewById<View>(R.id.settings_website_link).performClick()
        assertEquals(app.getString(R.string.gen_browser_error), ShadowToast.getTextOfLatestToast())

        settings.findViewById<View>(R.id.settings_report).performClick()
        ShadowLooper.idleMainLooper()
        val sheet = (settings.supportFragmentManager.findFragmentByTag(SettingsActivity.REPORT_TAG) as DialogFragment).requireView()
        sheet.findViewById<EditText>(R.id.report_input).setText("The list is empty")
        val send = sheet.findViewById<View>(R.id.report_send)
        send.performClick()
        assertFalse(send.isEnabled)
        assertEquals(app.getString(R.string.rep_sent_successfully), sheet.text(R.id.message_text))
        await { standIn.reports.size == 1 }
        assertEquals("\"The list is empty\"", standIn.reports[0]["message"].toString())
    }

    @Test
    fun errorSheetButtonsActAndBackKeepsItOpen() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val calls = mutableListOf<String>()
        val recoverable = ErrorDialogFragment(true, null, "Quit", { calls += "confirm" }, { calls += "cancel" })
        recoverable.show(activity.supportFragmentManager, "error")
        ShadowLooper.idleMainLooper()
        assertEquals(app.getString(R.string.saved_data_is_corrupted_message), recoverable.requireView().text(R.id.sheet_message))
        recoverable.requireDialog().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(recoverable.requireDialog().isShowing)
        recoverable.requireView().findViewById<View>(R.id.primary_button).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("confirm"), calls)
        assertFalse(recoverable.isAdded)

        val unknown = ErrorDialogFragment(false, IllegalStateException("boom"), "Quit", { calls += "confirm" }, { calls += "cancel" })
        unknown.show(activity.supportFragmentManager, "error2")
        ShadowLooper.idleMainLooper()
        val view = unknown.requireView()
        assertEquals(app.getString(R.string.unknown_error_message), view.text(R.id.sheet_message))
        assertEquals("java.lang.IllegalStateException: boom", view.text(R.id.message_text))
        assertEquals("Quit", view.text(R.id.secondary_button))
        view.findViewById<View>(R.id.secondary_button).performClick()
        assertEquals(listOf("confirm", "cancel"), calls)
    }

    private fun checkPackages(): View {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.settings_google_check).performClick()
        ShadowLooper.idleMainLooper()
        return (settings.supportFragmentManager.findFragmentByTag(SettingsActivity.GOOGLE_CHECK_TAG) as DialogFragment).requireView()
    }

    @Test
    fun packageCheckFindsAGooglePackageAndCountsDown() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.google.android.gms" })
        val sheet = checkPackages()
        await { sheet.text(R.id.message_text) == app.getString(R.string.google_packages_some) }
        val button = sheet.findViewById<TextView>(R.id.primary_button)
        for (left in 5 downTo 1) {
            ShadowLooper.idleMainLooper()
            assertEquals("Done ($left)", button.text.toString())
            assertFalse(button.isEnabled)
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        }
        ShadowLooper.idleMainLooper()
        assertEquals("Done", button.text.toString())
        assertTrue(button.isEnabled)
    }

    @Test
    fun packageCheckFindsNoneWithoutGooglePackages() {
        val sheet = checkPackages()
        await { sheet.text(R.id.message_text) == app.getString(R.string.google_packages_none) }
        assertEquals("Done", sheet.text(R.id.primary_button))
        assertTrue(sheet.findViewById<View>(R.id.primary_button).isEnabled)
    }
}
