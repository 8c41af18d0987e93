package tech.fenvotia.plexus.ui_b

import M1.PlexusViewListener
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapters.ItemListAdapter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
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
import tech.fenvotia.plexus.fragments.main.PlexusDataFragment

/** Issue #6: the data set, installed apps and favourites lists of MainActivity, with the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    private lateinit var standIn: PlexusServerStandIn
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        standIn = PlexusServerStandIn.install()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @After
    fun stop() {
        GlobalContext.stopKoin()
    }

    private fun list() = activity.findViewById<RecyclerView>(R.id.app_list)

    private fun names() = (list().adapter as ItemListAdapter).items.map { it.name }

    private fun show(menuItem: Int) {
        activity.binding.bottomBar.menu.performIdentifierAction(menuItem, 0)
    }

    @Test
    fun dataSetShowsAndRefreshes() {
        waitUntil { names() == listOf("Firefox", "Notes", "Signal", "Uber") }
        standIn.apps.add(PlexusServerStandIn.App("Aurora Store", "com.aurora.store", null, 3f, 1, 0f, 0))
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as PlexusDataFragment
        PlexusViewListener(0, fragment).a()
        waitUntil { names().firstOrNull() == "Aurora Store" }
        assertEquals(5, list().adapter!!.itemCount)
    }

    @Test
    fun installedListShowsAnAddedPackage() {
        val app = ApplicationInfo().apply { packageName = "org.example.maps"; nonLocalizedLabel = "Maps" }
        val info = PackageInfo().apply { packageName = app.packageName; versionName = "2.1"; applicationInfo = app }
        shadowOf(activity.packageManager).installPackage(info)
        shadowOf(activity.packageManager).setInstallSourceInfo(app.packageName, "org.fdroid.fdroid", "org.fdroid.fdroid")
        show(R.id.menu_installed)
        waitUntil { "Maps" in names() }
        val row = runBlocking { koin<ItemRepository>().find("org.example.maps") }!!
        assertEquals("2.1", row.installedVersion)
        assertEquals("org.fdroid.fdroid", row.installedFrom)
    }

    @Test
    fun favouriteIsKeptAndUntickedRowLeaves() {
        waitUntil { names().size == 4 }
        clickFavourite(names().indexOf("Signal"))
        waitUntil { runBlocking { koin<ItemRepository>().favourites() }.map { it.name } == listOf("Signal") }
        show(R.id.menu_favourites)
        waitUntil { names() == listOf("Signal") }
        clickFavourite(0)
        assertEquals(0, list().adapter!!.itemCount)
        waitUntil { runBlocking { koin<ItemRepository>().favourites() }.isEmpty() }
    }

    @Test
    fun rowOpensTheAppsDetails() {
        waitUntil { names().size == 4 && list().findViewHolderForAdapterPosition(2) != null }
        list().findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(AppDetailsActivity::class.java.name, intent.component!!.className)
        assertEquals("org.thoughtcrime.securesms", intent.getStringExtra(AppDetailsActivity.EXTRA_PACKAGE))
    }

    private fun clickFavourite(position: Int) {
        waitUntil { list().findViewHolderForAdapterPosition(position) != null }
        val box = list().findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.widget.CheckBox>(R.id.fav_checkbox)
        val ticked = box.isChecked
        box.performClick()
        assertTrue(box.isChecked != ticked)
    }
}
