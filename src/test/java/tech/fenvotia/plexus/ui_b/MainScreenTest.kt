package tech.fenvotia.plexus.ui_b

import M1.PlexusViewListener
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapters.ItemListAdapter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.ItemRepository
import stubs.PlexusServerStandIn
import tech.fenvotia.plexus.R
import tech.fenvotia.plexus.activities.AppDetailsActivity
import tech.fenvotia.plexus.activities.MainActivity

/** Issue #6: MainActivity's lists with the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val standIn = PlexusServerStandIn.install()
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @After
    fun stop() = GlobalContext.stopKoin()

    private fun list() = activity.findViewById<RecyclerView>(R.id.app_list)
    private fun names() = (list().adapter as ItemListAdapter).items.map { it.name }
    private fun favourites() = runBlocking { koin<ItemRepository>().favourites() }.map { it.name }
    private fun show(item: Int) = activity.binding.bottomBar.menu.performIdentifierAction(item, 0)
    private fun row(position: Int) = list().findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun dataSetShowsAndRefreshes() {
        waitUntil { names() == listOf("Firefox", "Signal", "Uber") } // "Notes": unrated and not installed
        standIn.apps.add(PlexusServerStandIn.App("Aurora", "com.aurora.store", null, 3f, 1, 0f, 0))
        PlexusViewListener(0, activity.supportFragmentManager.findFragmentById(R.id.fragment_container)).a()
        waitUntil { names() == listOf("Aurora", "Firefox", "Signal", "Uber") }
    }

    @Test
    fun installedListShowsAnAddedPackage() {
        val app = ApplicationInfo().apply { packageName = "org.example.maps"; nonLocalizedLabel = "Maps" }
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = app.packageName; versionName = "2.1"; applicationInfo = app })
        show(R.id.menu_installed)
        waitUntil { "Maps" in names() }
    }

    @Test
    fun favouriteTickIsKeptAndUntickedRowLeaves() {
        waitUntil { names().size == 3 && list().findViewHolderForAdapterPosition(1) != null }
        row(1).findViewById<CheckBox>(R.id.fav_checkbox).performClick()
        waitUntil { favourites() == listOf("Signal") }
        show(R.id.menu_favourites)
        waitUntil { names() == listOf("Signal") && list().findViewHolderForAdapterPosition(0) != null }
        row(0).findViewById<CheckBox>(R.id.fav_checkbox).performClick()
        assertEquals(0, list().adapter!!.itemCount)
        waitUntil { favourites().isEmpty() }
    }

    @Test
    fun rowOpensTheAppsDetails() {
        waitUntil { names().size == 3 && list().findViewHolderForAdapterPosition(1) != null }
        row(1).performClick()
        assertEquals("org.thoughtcrime.securesms", shadowOf(activity).nextStartedActivity.getStringExtra(AppDetailsActivity.EXTRA_PACKAGE))
    }
}
