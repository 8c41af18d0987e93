/*
 * Reads an app's ratings and posts the user's own rating. submit needs the stored token. It builds
 * the rating from the app's row, the chosen library and score, the notes and the device's build
 * strings, then reports whether the server accepted it. @JvmOverloads gives Java callers overloads
 * that default rom to Build.DISPLAY and romVersion to Build.VERSION.RELEASE.
 */
package repositories

import android.os.Build
import entities.AppEntry
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import prefs.PreferenceReader
import remote.ApiClient

/** An app's ratings from the API, and the user's rating sent with the sign-in token (googleLib "dg" de-Googled, "mg" microG). */
class RatingsRepository(private val api: ApiClient, private val reader: PreferenceReader) {

    /** The app's ratings, newest first. */
    suspend fun getRatings(packageName: String): List<JsonObject> = api.getAppRatings(packageName).map { it.jsonObject }

    /** Sends the user's rating of the app; false without a sign-in or when the server refuses it. */
    @JvmOverloads
    suspend fun submit(
        app: AppEntry,
        googleLib: String,
        score: Int,
        notes: String,
        rom: String = Build.DISPLAY,
        romVersion: String = Build.VERSION.RELEASE
    ): Boolean {
        // A missing token gives false without any request, the same answer as a refusal, so
        // callers cannot tell the two apart.
        val token = reader.token ?: return false
        // The version, build and source fields come from the row as it stands. The name goes into
        // the body, while packageName only forms the URL.
        val rating = buildJsonObject {
            put("name", app.name)
            put("version", app.installedVersion)
            put("buildNumber", app.installedBuild)
            put("installedFrom", app.installedFrom)
            put("rom", rom)
            put("romVersion", romVersion)
            put("googleLib", googleLib)
            put("score", score)
            put("notes", notes)
        }
        return api.submitRating(app.packageName, rating, token)
    }
}
