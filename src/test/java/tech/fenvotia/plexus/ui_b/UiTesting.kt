package tech.fenvotia.plexus.ui_b

import androidx.fragment.app.FragmentActivity
import org.junit.Assert.fail
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowLooper

/** Idles the main looper until the condition holds (work also runs on IO and OkHttp threads). */
fun waitUntil(condition: () -> Boolean) {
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
