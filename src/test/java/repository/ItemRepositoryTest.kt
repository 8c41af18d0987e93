/*
 * Refreshes ItemRepository, taken from the global Koin graph, against server data installed at the
 * start, then edits that data and refreshes again to check that a removed app leaves the table and
 * an added one joins it.
 */
package repository

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.PlexusServerStandIn

/** A refresh through the Koin graph against the stand-in (sign-in, ratings and translation: the UI tests). */
@RunWith(RobolectricTestRunner::class)
class ItemRepositoryTest {

    @After
    fun tearDown() {
        // Koin's global context can be started only once, so each test stops it to let the next
        // test start it again.
        stopKoin()
    }

    @Test
    fun refreshFillsMainTableFromTheDataSet() = runBlocking {
        val standIn = PlexusServerStandIn.install(RuntimeEnvironment.getApplication())
        val repository = GlobalContext.get().get<ItemRepository>()
        repository.refresh()
        // "Notes" is neither rated nor installed, so DispatchFunction 10 drops it.
        assertEquals(listOf("Firefox", "Signal", "Uber"), repository.dataSet().map { it.name })
        val signal = repository.find("org.thoughtcrime.securesms")!!
        // 3.5 and 1 are the expected score and rating count for that package, read from the
        // installed data.
        assertEquals(listOf(3.5f, 1f), listOf(signal.dgScore, signal.totalMgRatings.toFloat()))
        // An app the data set no longer holds leaves it; a new one comes in.
        standIn.apps.removeAll { it.name == "Uber" }
        standIn.apps.add(PlexusServerStandIn.App("K-9 Mail", "com.fsck.k9", null, 4f, 3, 4f, 2))
        repository.refresh()
        // The expected names stay in alphabetical order, so the new app lands between the two that
        // remain.
        assertEquals(listOf("Firefox", "K-9 Mail", "Signal"), repository.dataSet().map { it.name })
    }
}
