/*
 * Builds every endpoint from one base URL and turns the server's replies into JSON. Reads send a
 * GET and parse the body. Writes POST a JSON object and mostly report only whether the status was
 * in the 2xx range. Authenticated calls add the token as a Bearer header through the request
 * block. A body that is not valid JSON, or not the array or object the caller expects, throws
 * rather than giving null.
 */
package remote

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.content.TextContent
import io.ktor.http.isSuccess
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import transport.HttpService

/** The app's API server: its paths, each defined once here. */
class ApiClient(private val http: HttpService, private val json: Json) {

    companion object {
        /**
         * Every path below is a compile-time constant built from BASE_URL, so changing the base
         * moves all of them.
         */
        const val BASE_URL = "https://api.plexus.example"
        const val DATA_SET = "$BASE_URL/api/v1/apps"
        const val REQUEST_CODE = "$BASE_URL/api/v1/auth/request-code"
        const val VERIFY_CODE = "$BASE_URL/api/v1/auth/verify-code"
        const val MY_RATINGS = "$BASE_URL/api/v1/me/ratings"
        const val REPORT = "$BASE_URL/api/v1/report"

        /** GET: the app's ratings; POST (with the token): submit a rating. */
        fun appRatings(packageName: String) = "$DATA_SET/$packageName/ratings"
    }

    /** The data set: apps with name, packageName, iconUrl, dgScore, totalDgRatings, mgScore, totalMgRatings. */
    suspend fun getDataSet(): JsonArray = parse(http.client.get(DATA_SET)).jsonArray

    /** An app's ratings, newest first. */
    suspend fun getAppRatings(packageName: String): JsonArray =
        parse(http.client.get(appRatings(packageName))).jsonArray

    /** Asks the server to e-mail a sign-in code. */
    suspend fun requestCode(email: String): Boolean =
        post(REQUEST_CODE, buildJsonObject { put("email", email) }).status.isSuccess()

    /** The token for a code the server sent, or null for a wrong code. */
    suspend fun verifyCode(email: String, code: String): String? {
        val response = post(VERIFY_CODE, buildJsonObject { put("email", email); put("code", code) })
        // A non-2xx reply, a rejected code among them, gives null before any parsing, so an error
        // body that is not JSON cannot throw here.
        if (!response.status.isSuccess()) return null
        // A 2xx body without a token key gives null through the safe calls; a token that is not a
        // JSON primitive throws from jsonPrimitive.
        return parse(response).jsonObject["token"]?.jsonPrimitive?.content
    }

    /** Submits a rating of an app; true once the server stored it. */
    suspend fun submitRating(packageName: String, rating: JsonObject, token: String): Boolean =
        post(appRatings(packageName), rating) { bearerAuth(token) }.status.isSuccess()

    /** The user's rated apps: name, packageName, iconUrl and their ratings. */
    suspend fun getMyRatings(token: String): JsonArray =
        parse(http.client.get(MY_RATINGS) { bearerAuth(token) }).jsonArray

    /** Sends a report; true once the server took it. */
    suspend fun sendReport(report: JsonObject): Boolean = post(REPORT, report).status.isSuccess()

    /**
     * block defaults to doing nothing, so unauthenticated posts pass only the URL and the body.
     */
    private suspend fun post(url: String, body: JsonObject, block: HttpRequestBuilder.() -> Unit = {}): HttpResponse =
        http.client.post(url) {
            // block runs before setBody, so it can add headers such as the Bearer token; any body
            // it sets is replaced by the one set next.
            block()
            // The object is encoded here into a TextContent typed as JSON, so the text is sent
            // exactly as the injected Json instance formats it.
            setBody(TextContent(json.encodeToString(JsonObject.serializer(), body), ContentType.Application.Json))
        }

    /**
     * Reads the whole body as text and parses it into any JSON element. Callers then pick an array
     * or an object, and the other shape throws.
     */
    private suspend fun parse(response: HttpResponse) = json.parseToJsonElement(response.bodyAsText())
}
