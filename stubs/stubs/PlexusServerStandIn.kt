/*
 * Stand-in for the two servers the app talks to, which can't be had here: the app's API server
 * (https://api.plexus.example, paths in remote.ApiClient) and the translation server
 * (https://translate.example/translate). It is an OkHttp interceptor that answers the app's requests in
 * memory; each answer is computed from the request and the stand-in's own state (the data set, the
 * ratings, the e-mail codes it "sent", the tokens it issued, the reports). Test scope only.
 */
package stubs

import android.app.Application
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.http.parseQueryString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.koin.core.context.GlobalContext
import remote.ApiClient
import transport.HttpService
import java.util.UUID

class PlexusServerStandIn : Interceptor {

    /** One app of the data set; scores run from 1 to 4, 0 meaning not rated yet. */
    data class App(
        val name: String,
        val packageName: String,
        val iconUrl: String?,
        var dgScore: Float,
        var totalDgRatings: Int,
        var mgScore: Float,
        var totalMgRatings: Int
    )

    private class StoredRating(val email: String?, val rating: JsonObject)

    /** The data set it serves; a test may change it. */
    val apps = mutableListOf(
        App("Signal", "org.thoughtcrime.securesms", icon("org.thoughtcrime.securesms"), 3.5f, 2, 4f, 1),
        App("Firefox", "org.mozilla.firefox", icon("org.mozilla.firefox"), 4f, 1, 0f, 0),
        App("Uber", "com.ubercab", icon("com.ubercab"), 0f, 0, 2f, 1),
        App("Notes", "org.example.notes", null, 0f, 0, 0f, 0)
    )

    private val ratings = mutableMapOf(
        "org.thoughtcrime.securesms" to mutableListOf(
            seed("org.thoughtcrime.securesms", "dg", 4, "Funktioniert ohne Probleme."),
            seed("org.thoughtcrime.securesms", "dg", 3, "Notifications arrive late."),
            seed("org.thoughtcrime.securesms", "mg", 4, "Works fine with microG.")
        ),
        "org.mozilla.firefox" to mutableListOf(seed("org.mozilla.firefox", "dg", 4, null)),
        "com.ubercab" to mutableListOf(seed("com.ubercab", "mg", 2, "Maps do not load."))
    )

    /** E-mail address to the last code "sent" to it. */
    val sentCodes = mutableMapOf<String, String>()

    /** Token to the e-mail address it was issued for. */
    val tokens = mutableMapOf<String, String>()

    val reports = mutableListOf<JsonObject>()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url
        val (code, body) = when {
            url.host == "translate.example" && url.encodedPath == "/translate" -> translate(request)
            "https://${url.host}" == ApiClient.BASE_URL -> api(request, url.toString().substringBefore('?'))
            else -> 404 to error("unknown host")
        }
        return Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .code(code)
            .message(if (code < 300) "OK" else "Error")
            .body(body.toString().toResponseBody("application/json".toMediaType()))
            .build()
    }

    private fun api(request: Request, url: String): Pair<Int, JsonElement> {
        val get = request.method == "GET"
        return when {
            get && url == ApiClient.DATA_SET -> 200 to buildJsonArray { apps.forEach { add(toJson(it)) } }
            url == ApiClient.REQUEST_CODE -> {
                val email = read(request)["email"]?.jsonPrimitive?.content ?: return 400 to error("no e-mail")
                sentCodes[email] = (100000..999999).random().toString()
                200 to buildJsonObject { put("sent", true) }
            }
            url == ApiClient.VERIFY_CODE -> {
                val body = read(request)
                val email = body["email"]?.jsonPrimitive?.content
                if (email == null || sentCodes[email] != body["code"]?.jsonPrimitive?.content) {
                    return 401 to error("wrong code")
                }
                val token = UUID.randomUUID().toString()
                tokens[token] = email
                200 to buildJsonObject { put("token", token) }
            }
            get && url == ApiClient.MY_RATINGS -> {
                val email = tokens[bearer(request)] ?: return 401 to error("not signed in")
                200 to myRatings(email)
            }
            url == ApiClient.REPORT -> {
                val report = read(request)
                if (report.isEmpty()) return 400 to error("empty report")
                reports.add(report)
                200 to buildJsonObject { put("received", true) }
            }
            url.startsWith(ApiClient.DATA_SET + "/") && url.endsWith("/ratings") -> {
                val packageName = url.removePrefix(ApiClient.DATA_SET + "/").removeSuffix("/ratings")
                if (get) 200 to JsonArray(ratings[packageName].orEmpty().map { it.rating }.reversed())
                else submit(request, packageName)
            }
            else -> 404 to error("not found")
        }
    }

    private fun submit(request: Request, packageName: String): Pair<Int, JsonElement> {
        val email = tokens[bearer(request)] ?: return 401 to error("not signed in")
        val body = read(request)
        val score = body["score"]?.jsonPrimitive?.int ?: return 400 to error("no score")
        val app = apps.find { it.packageName == packageName }
            ?: App(body["name"]?.jsonPrimitive?.content ?: packageName, packageName, null, 0f, 0, 0f, 0).also { apps.add(it) }
        // The app's score for the kind rated becomes the mean of all its ratings of that kind.
        if (body["googleLib"]?.jsonPrimitive?.content == "mg") {
            app.mgScore = (app.mgScore * app.totalMgRatings + score) / ++app.totalMgRatings
        } else {
            app.dgScore = (app.dgScore * app.totalDgRatings + score) / ++app.totalDgRatings
        }
        val rating = JsonObject(body + mapOf("id" to JsonPrimitive(UUID.randomUUID().toString()), "packageName" to JsonPrimitive(packageName)))
        ratings.getOrPut(packageName) { mutableListOf() }.add(StoredRating(email, rating))
        return 201 to rating
    }

    private fun myRatings(email: String) = buildJsonArray {
        for ((packageName, list) in ratings) {
            val own = list.filter { it.email == email }.map { it.rating }
            if (own.isEmpty()) continue
            val app = apps.find { it.packageName == packageName }
            add(buildJsonObject {
                put("name", app?.name ?: packageName)
                put("packageName", packageName)
                put("iconUrl", app?.iconUrl)
                put("ratings", JsonArray(own.reversed()))
            })
        }
    }

    /** The translation server: a form POST of q, source, target, format and alternatives. */
    private fun translate(request: Request): Pair<Int, JsonElement> {
        val form = parseQueryString(text(request))
        val q = form["q"] ?: return 400 to error("Invalid request: missing q parameter")
        return 200 to buildJsonObject { put("translatedText", "[${form["target"]}] $q") }
    }

    private fun bearer(request: Request) = request.header("Authorization")?.removePrefix("Bearer ")

    private fun read(request: Request): JsonObject = text(request).let { if (it.isBlank()) JsonObject(emptyMap()) else Json.parseToJsonElement(it).jsonObject }

    private fun text(request: Request) = Buffer().also { request.body?.writeTo(it) }.readUtf8()

    private fun error(message: String) = buildJsonObject { put("error", message) }

    private fun toJson(app: App) = buildJsonObject {
        put("name", app.name)
        put("packageName", app.packageName)
        put("iconUrl", app.iconUrl)
        put("dgScore", app.dgScore)
        put("totalDgRatings", app.totalDgRatings)
        put("mgScore", app.mgScore)
        put("totalMgRatings", app.totalMgRatings)
    }

    private fun seed(packageName: String, googleLib: String, score: Int, notes: String?) = StoredRating(null, buildJsonObject {
        put("id", UUID.randomUUID().toString())
        put("packageName", packageName)
        put("version", "1.0")
        put("buildNumber", 1)
        put("rom", "LineageOS")
        put("romVersion", "21")
        put("installedFrom", "org.fdroid.fdroid")
        put("googleLib", googleLib)
        put("score", score)
        put("notes", notes)
    })

    companion object {

        private fun icon(packageName: String) = "${ApiClient.BASE_URL}/icons/$packageName.png"

        /**
         * Adds a new stand-in to the app's real client (HttpClient(OkHttp) configured by PluginConfigurator 22,
         * from the Koin the app started): its OkHttp engine builds its OkHttpClient at the first request, so
         * call this after the app started and before the app's first request.
         */
        @JvmStatic
        @JvmOverloads
        @Suppress("UNUSED_PARAMETER")
        fun install(app: Application? = null): PlexusServerStandIn {
            val standIn = PlexusServerStandIn()
            (GlobalContext.get().get<HttpService>().client.engine.config as OkHttpConfig).addInterceptor(standIn)
            return standIn
        }
    }
}
