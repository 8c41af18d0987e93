package tech.fenvotia.plexus.screens

import M1.PlexusViewListener
import android.content.pm.*
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapters.ItemListAdapter
import kotlinx.coroutines.*
import org.junit.Assert.*
import org.junit.*
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import repository.ItemRepository
import stubs.PlexusServerStandIn
import tech.fenvotia.plexus.R
import tech.fenvotia.plexus.activities.*

/** MainActivity's lists. */
class MainScreenTest : UiTest() {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun list() = activity.findViewById<RecyclerView>(R.id.app_list)
    private fun names() = (list().adapter as ItemListAdapter).items.map { it.name }
    private fun favourites() = runBlocking { koin<ItemRepository>().favourites() }.map { it.name }
    private fun show(item: Int) = activity.binding.bottomBar.menu.performIdentifierAction(item, 0)
    private fun row(position: Int) = list().run {
        // The holder is null until the list has laid out that position, so the lookup is polled
        // before the non-null assertion.
        waitUntil { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun dataSetShowsRefreshesAndARowOpensItsDetails() {
        waitUntil { names() == listOf("Firefox", "Signal", "Uber") } // "Notes": unrated and not installed
        // Position 1 is Signal, so the started intent must carry Signal's package.
        row(1).performClick()
        assertEquals("org.thoughtcrime.securesms", shadowOf(activity).nextStartedActivity.getStringExtra(AppDetailsActivity.EXTRA_PACKAGE))
        // Aurora comes with a score of 3 from one rating, so unlike Notes it is listed, and it
        // sorts first.
        standIn.apps.add(PlexusServerStandIn.App("Aurora", "com.aurora.store", null, 3f, 1, 0f, 0))
        PlexusViewListener(0, activity.supportFragmentManager.findFragmentById(R.id.fragment_container)).onRefresh()
        waitUntil { names() == listOf("Aurora", "Firefox", "Signal", "Uber") }
        // The fast scroller's popup shows the row's first letter.
        assertEquals("S", (list().adapter as me.zhanghai.android.fastscroll.PopupTextProvider).getPopupText(list()!!, 2))
    }

    @Test
    fun installedListShowsAnAddedPackage() {
        val info = ApplicationInfo().apply { packageName = "org.example.maps"; nonLocalizedLabel = "Maps" }
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = info.packageName; applicationInfo = info })
        show(R.id.menu_installed)
        waitUntil { "Maps" in names() }
    }

    @Test
    fun favouriteIsKeptAndItsListFollows() {
        waitUntil { names().size == 3 }
        // Row 1 is Signal, and its favourite is stored through the repository off the main thread,
        // hence the wait.
        row(1).click(R.id.fav_checkbox)
        waitUntil { favourites() == listOf("Signal") }
        show(R.id.menu_favourites)
        waitUntil { names() == listOf("Signal") }
        row(0).click(R.id.fav_checkbox)
        // The favourites list drops the row at once, before the repository has removed the
        // favourite.
        assertEquals(0, list().adapter!!.itemCount)
        waitUntil { favourites().isEmpty() }
    }

    @Test
    fun aRowReboundToAnotherAppLeavesTheFormerFavourite() {
        waitUntil { names().size == 3 }
        // The holder and item are kept so the row can be bound again after Aurora pushes Firefox
        // to position 1.
        val firefoxRow = list().getChildViewHolder(row(0))
        val firefox = (list().adapter as ItemListAdapter).items[0]
        firefoxRow.itemView.click(R.id.fav_checkbox)
        waitUntil { favourites() == listOf("Firefox") }
        standIn.apps.add(PlexusServerStandIn.App("Aurora", "com.aurora.store", null, 3f, 1, 0f, 0))
        PlexusViewListener(0, activity.supportFragmentManager.findFragmentById(R.id.fragment_container)).onRefresh()
        waitUntil { names().first() == "Aurora" }
        // The list binds a reused row of type 0 to position 0, now Aurora's.
        (list().adapter as ItemListAdapter).onBindViewHolder(firefoxRow, 0)
        ShadowLooper.idleMainLooper()
        // Binding Firefox's former row to Aurora must leave Firefox's flag and the stored
        // favourites as they were.
        assertTrue(firefox.isFav)
        assertEquals(listOf("Firefox"), favourites())
    }
}
