package repositories

import app.network.HttpClients
import io.ktor.client.request.forms.submitForm
import io.ktor.client.statement.bodyAsText
import io.ktor.http.parameters
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import prefs.PreferenceReader
import repository.ItemRepository
import stubs.PlexusServerStandIn

/** Issue #5: the repositories, from the app's start, through the Koin graph, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ServerStandInTest {

    private lateinit var standIn: PlexusServerStandIn
    private val koin get() = GlobalContext.get()

    @Before
    fun setUp() {
        standIn = PlexusServerStandIn.install(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theOtherNamesResolveToTheBoundInstances() {
        assertSame(koin.get<MainDataRepository>(), koin.get<ItemRepository>())
        assertSame(koin.get<prefs.PreferenceHolder>(), koin.get<app.prefs.PreferenceHolder>())
        assertSame(koin.get<transport.HttpService>(), koin.get<HttpClients>().mastodonApi)
    }

    @Test
    fun refreshFillsMainTableFromTheDataSet() = runBlocking {
        val repository = koin.get<ItemRepository>()
        repository.refresh()
        // "Notes" is neither rated nor installed, so DispatchFunction 10 drops it.
        assertEquals(listOf("Firefox", "Signal", "Uber"), repository.dataSet().map { it.name })
        val signal = repository.find("org.thoughtcrime.securesms")!!
        assertEquals(3.5f, signal.dgScore)
        assertEquals(1, signal.totalMgRatings)

        standIn.apps.removeAll { it.name == "Uber" }
        standIn.apps.add(PlexusServerStandIn.App("K-9 Mail", "com.fsck.k9", null, 4f, 3, 4f, 2))
        repository.refresh()
        assertEquals(listOf("Firefox", "K-9 Mail", "Signal"), repository.dataSet().map { it.name })
    }

    @Test
    fun signInWithTheIssuedCodeYieldsAToken() = runBlocking {
        val myRatings = koin.get<MyRatingsRepository>()
        val reader = koin.get<PreferenceReader>()
        assertTrue(myRatings.requestCode("user@example.org"))
        val code = standIn.sentCodes.getValue("user@example.org")
        assertFalse(myRatings.signIn("user@example.org", "000000"))
        assertFalse(reader.isSignedIn)
        assertTrue(myRatings.signIn("user@example.org", code))
        assertEquals(standIn.tokens.keys.single(), reader.token)
        assertEquals("user@example.org", reader.email)
    }

    @Test
    fun aSubmittedRatingComesBackInTheAppsAndTheUsersRatings() = runBlocking {
        val items = koin.get<ItemRepository>()
        val ratings = koin.get<RatingsRepository>()
        val myRatings = koin.get<MyRatingsRepository>()
        items.refresh()
        val firefox = items.find("org.mozilla.firefox")!!
        assertFalse(ratings.submit(firefox, "mg", 3, "No sign-in yet"))

        myRatings.requestCode("user@example.org")
        myRatings.signIn("user@example.org", standIn.sentCodes.getValue("user@example.org"))
        assertTrue(ratings.submit(firefox, "mg", 3, "Sync needs a restart"))

        val newest = ratings.getRatings("org.mozilla.firefox").first()
        assertEquals("Sync needs a restart", newest.getValue("notes").jsonPrimitive.content)
        assertEquals("mg", newest.getValue("googleLib").jsonPrimitive.content)
        myRatings.reload()
        val mine = myRatings.myRatings().single()
        assertEquals("Firefox", mine.name)
        assertEquals(listOf("Sync needs a restart"), MyRatingsRepository.ratingsOf(mine).map { it.getValue("notes").jsonPrimitive.content })
        // The app's microG score now counts the rating.
        items.refresh()
        assertEquals(1, items.find("org.mozilla.firefox")!!.totalMgRatings)
    }

    @Test
    fun aTranslationReturnsTextMadeFromTheNote() = runBlocking {
        // The same form POST TranslateCoroutine makes, on the app's HttpClient.
        val client = koin.get<HttpClients>().mastodonApi.client
        val response = client.submitForm(url = "https://translate.example/translate", formParameters = parameters {
            append("q", "Funktioniert ohne Probleme.")
            append("source", "auto")
            append("target", "en")
            append("format", "text")
            append("alternatives", "0")
        })
        assertEquals(200, response.status.value)
        val text = Json.parseToJsonElement(response.bodyAsText()).jsonObject["translatedText"]
        assertEquals("[en] Funktioniert ohne Probleme.", text!!.jsonPrimitive.content)

        val withoutQ = client.submitForm(url = "https://translate.example/translate", formParameters = parameters {
            append("target", "en")
        })
        assertNotEquals(200, withoutQ.status.value)
        assertNotNull(withoutQ.bodyAsText())
    }
}
