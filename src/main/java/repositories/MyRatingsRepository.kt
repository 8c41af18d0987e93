/*
 * Keeps the local my-ratings table in step with the server. signIn swaps an e-mailed code for a
 * token, keeps it, and then calls reload. reload fetches the user's ratings and replaces the whole
 * table. Network calls run on the caller's context and database work on Dispatchers.IO. ratingsOf
 * turns a row's stored JSON text back into rating objects.
 */
package repositories

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import app.prefs.PreferenceHolder
import prefs.PreferenceReader
import remote.ApiClient
import tech.fenvotia.plexus.database.MainDatabase
import tech.fenvotia.plexus.models.myratings.MyRating

/** The user's ratings (my_ratings_table; `ratingsDetails` holds an app's ratings as a JSON array), and the sign-in that gives them. */
class MyRatingsRepository(
    private val db: MainDatabase,
    private val api: ApiClient,
    private val holder: PreferenceHolder,
    private val reader: PreferenceReader
) {

    /** Asks the server to e-mail a sign-in code. */
    suspend fun requestCode(email: String): Boolean = api.requestCode(email)

    /** Signs in with the code the server e-mailed: keeps e-mail and token, then reloads the user's ratings. False for a wrong code. */
    suspend fun signIn(email: String, code: String): Boolean {
        // A wrong code returns false before anything is saved, so an earlier sign-in stays as it
        // was.
        val token = api.verifyCode(email, code) ?: return false
        holder.saveSignIn(email, token)
        // reload reads the token back through the reader, so it must come after saveSignIn. If
        // reload throws, the exception leaves signIn with the new token already kept.
        reload()
        return true
    }

    /** Replaces my_ratings_table with the user's ratings from the API (emptied through DispatchFunction 11 first). */
    suspend fun reload() {
        // Without a stored token nothing is fetched and the table is left as it is.
        val token = reader.token ?: return
        // Fetched before the switch to Dispatchers.IO, so a failed request leaves the table
        // untouched.
        val apps = api.getMyRatings(token)
        withContext(Dispatchers.IO) {
            // The installed marks come from main_table at reload time, so each row's isInstalled
            // is a snapshot taken at that moment.
            val installed = db.mainDao().getInstalled().map { it.packageName }.toSet()
            val rows = apps.map { element ->
                val app = element.jsonObject
                // getValue throws on a missing packageName, name or ratings key, which stops the
                // whole reload before deleteAll. Only iconUrl may be missing or null.
                val packageName = app.getValue("packageName").jsonPrimitive.content
                // The ratings array is stored as its JSON text, which ratingsOf parses back into
                // objects.
                MyRating(
                    app.getValue("name").jsonPrimitive.content, packageName, app["iconUrl"]?.jsonPrimitive?.contentOrNull,
                    packageName in installed, app.getValue("ratings").toString()
                )
            }
            val dao = db.myRatingsDao()
            // Clearing first drops apps the user no longer rates; an empty reply leaves the table
            // empty.
            dao.deleteAll()
            dao.insertAll(rows)
        }
    }

    /** The rated apps as kept in my_ratings_table, by name. */
    suspend fun myRatings(): List<MyRating> =
        withContext(Dispatchers.IO) { db.myRatingsDao().getAll().sortedBy { it.name.lowercase() } }

    companion object {
        /** The ratings a row's `ratingsDetails` holds. */
        @JvmStatic
        fun ratingsOf(row: MyRating): List<JsonObject> =
            Json.parseToJsonElement(row.ratingsDetails).jsonArray.map { it.jsonObject }
    }
}
