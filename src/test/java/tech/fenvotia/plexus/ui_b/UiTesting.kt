package tech.fenvotia.plexus.ui_b

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.fail
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowLooper

/** Runs the main looper until the condition holds (the app's work also runs on IO threads and OkHttp's). */
fun waitUntil(condition: () -> Boolean) {
    repeat(1000) {
        ShadowLooper.idleMainLooper()
        if (condition()) return
        Thread.sleep(10)
    }
    fail("condition not reached")
}

inline fun <reified T : Any> koin(): T = GlobalContext.get().get(T::class)

/** The sheet shown under the tag, once it has its view. */
inline fun <reified T : DialogFragment> sheet(activity: FragmentActivity, tag: String): T {
    waitUntil { (activity.supportFragmentManager.findFragmentByTag(tag) as T?)?.view != null }
    return activity.supportFragmentManager.findFragmentByTag(tag) as T
}
