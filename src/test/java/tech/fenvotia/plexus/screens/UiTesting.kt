package tech.fenvotia.plexus.screens

import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.widget.TextView
import androidx.core.graphics.Insets
import androidx.core.view.*
import androidx.fragment.app.FragmentActivity
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.*
import org.robolectric.shadows.ShadowLooper
import stubs.PlexusServerStandIn

/** A test of the app's screens, the server stand-in added to the app's client. */
@RunWith(RobolectricTestRunner::class)
abstract class UiTest {
    val app = RuntimeEnvironment.getApplication()
    val standIn = PlexusServerStandIn.install()

    /**
     * Stopping the global Koin lets the next test's application start its own.
     */
    @After
    fun stop() = GlobalContext.stopKoin()
}

/** Idles the main looper until the condition holds (work also runs on IO and OkHttp threads). */
fun waitUntil(condition: () -> Boolean) {
    // This allows at most 1000 rounds with a 10 ms sleep each, about ten seconds plus idling,
    // before the test fails. The sleep gives other threads time to run.
    repeat(1000) {
        ShadowLooper.idleMainLooper()
        if (condition()) return
        Thread.sleep(10)
    }
    fail("condition not reached")
}

inline fun <reified T : Any> koin(): T = GlobalContext.get().get(T::class)

/** The fragment shown under the tag, once it has its view. */
inline fun <reified T> shown(activity: FragmentActivity, tag: String): T {
    waitUntil { activity.supportFragmentManager.findFragmentByTag(tag)?.view != null }
    return activity.supportFragmentManager.findFragmentByTag(tag) as T
}

fun s(id: Int, vararg args: Any) = RuntimeEnvironment.getApplication().getString(id, *args)
fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
fun View.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)
fun View.click(id: Int) = findViewById<View>(id).performClick()

/** Applies insets 1, 2, 3, 4 (left, top, right, bottom; density 1) and gives the view's margins. */
fun insets(view: View): MarginLayoutParams {
    ViewCompat.dispatchApplyWindowInsets(view, WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(1, 2, 3, 4)).build())
    return view.layoutParams as MarginLayoutParams
}
