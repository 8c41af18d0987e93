/*
 * Keeps main_table from two sources, the server's data set and the phone's installed apps. Each
 * source is merged into the existing rows so that the fields owned by the other source survive.
 * refresh and mergeInstalled both read all rows, index them by packageName, build replacement rows
 * and write them back with insertOrReplace. The list queries read on Dispatchers.IO, sort by
 * lowercase name and wrap each row in an AppItem.
 */
package repository

import entities.AppEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.float
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import models.AppItem
import remote.ApiClient
import tech.fenvotia.plexus.database.MainDatabase

/** The main-data repository (main_table): the data set, installed apps and favourites. */
class ItemRepository(private val db: MainDatabase, private val api: ApiClient) {

    /** Keeps the item's favourite mark in main_table. */
    fun updateFav(item: AppItem) {
        // Not a suspend call and with no dispatcher switch, so it runs on the caller's thread and
        // blocks it until the write is done.
        db.mainDao().updateFav(item.packageName, item.isFav)
    }

    /** Reloads the data set into main_table; rows keep their installed and favourite marks, apps gone or unrated and not installed leave it. */
    suspend fun refresh() {
        // Fetched before the switch to Dispatchers.IO, so a failed request leaves main_table
        // untouched.
        val apps = api.getDataSet()
        withContext(Dispatchers.IO) {
            val dao = db.mainDao()
            // Indexed once by packageName, so each fresh row finds its old row in a single lookup.
            val known = dao.getAll().associateBy { it.packageName }
            val fresh = apps.map { element ->
                val app = element.jsonObject
                val packageName = app.getValue("packageName").jsonPrimitive.content
                val old = known[packageName]
                // Scores and icon come from the server. Install data and the favourite mark carry
                // over from the old row, or become blank, 0 and false for an app new to the table.
                // The data-set flag, the eleventh argument, is set to true.
                AppEntry(
                    app.getValue("name").jsonPrimitive.content, packageName, app["iconUrl"]?.jsonPrimitive?.contentOrNull,
                    app.getValue("dgScore").jsonPrimitive.float, app.getValue("totalDgRatings").jsonPrimitive.int,
                    app.getValue("mgScore").jsonPrimitive.float, app.getValue("totalMgRatings").jsonPrimitive.int,
                    old?.installedVersion ?: "", old?.installedBuild ?: 0, old?.installedFrom ?: "",
                    true, old?.isInstalled ?: false, old?.isFav ?: false
                )
            }
            val names = fresh.map { it.packageName }.toSet()
            // Rows that were in the data set but are missing from this reply are kept through
            // outOfDataSet. For example, an app stored with DG 3.4 over 12 ratings comes back with
            // 0 and 0 and the flag false, and keeps its install data and favourite mark.
            dao.insertOrReplace(fresh + known.values.filter { it.isInPlexusData && it.packageName !in names }.map { it.outOfDataSet() })
            // Runs after the first write, so the query sees this refresh's rows. The rows it
            // returns lose their scores and data-set flag but are not deleted.
            dao.insertOrReplace(dao.getUninstalledUnrated().map { it.outOfDataSet() })
        }
    }

    /** Merges the phone's installed apps into main_table; a row keeps its scores and favourite mark. */
    suspend fun mergeInstalled(installed: List<AppEntry>) = withContext(Dispatchers.IO) {
        val dao = db.mainDao()
        val known = dao.getAll().associateBy { it.packageName }
        // Name and install data come from the phone. Icon, scores, data-set flag and favourite
        // mark come from the old row, or null, 0 and false for an app not yet stored. isInstalled
        // is true.
        val merged = installed.map { app ->
            val old = known[app.packageName]
            AppEntry(
                app.name, app.packageName, old?.iconUrl, old?.dgScore ?: 0f, old?.totalDgRatings ?: 0,
                old?.mgScore ?: 0f, old?.totalMgRatings ?: 0, app.installedVersion, app.installedBuild,
                app.installedFrom, old?.isInPlexusData ?: false, true, old?.isFav ?: false
            )
        }
        val names = merged.map { it.packageName }.toSet()
        // Rows still marked installed that the phone no longer lists are rewritten through
        // uninstalled(). Their scores and favourite mark stay, so a favourite that is uninstalled
        // keeps its place in the favourites list.
        dao.insertOrReplace(merged + known.values.filter { it.isInstalled && it.packageName !in names }.map { it.uninstalled() })
    }

    /** The data set, by name. */
    suspend fun dataSet(): ArrayList<AppItem> = items { it.getPlexusData() }

    /** The installed apps (DispatchFunction 9), by name. */
    suspend fun installed(): ArrayList<AppItem> = items { it.getInstalled() }

    /** The favourites, by name. */
    suspend fun favourites(): ArrayList<AppItem> = items { it.getFavourites() }

    /** One app's row, or null. */
    suspend fun find(packageName: String): AppEntry? =
        withContext(Dispatchers.IO) { db.mainDao().getAll().find { it.packageName == packageName } }

    /**
     * Lowercasing the name makes "apple" sort before "Banana" whatever the case. Each call returns
     * a new ArrayList of new AppItems.
     */
    private suspend fun items(query: (dao.MainDao) -> List<AppEntry>) = withContext(Dispatchers.IO) {
        query(db.mainDao()).sortedBy { it.name.lowercase() }.mapTo(ArrayList()) { AppItem(it) }
    }

    /**
     * Zeroes both scores and both rating counts and clears the data-set flag, so AppItem's labels
     * then read "DG –" and "MG –".
     */
    private fun AppEntry.outOfDataSet() = AppEntry(
        name, packageName, iconUrl, 0f, 0, 0f, 0, installedVersion, installedBuild, installedFrom, false, isInstalled, isFav
    )

    /**
     * Marks the row as not installed: version and source are cleared, the build becomes 0, and
     * scores, flag and favourite mark are kept.
     */
    private fun AppEntry.uninstalled() = AppEntry(
        name, packageName, iconUrl, dgScore, totalDgRatings, mgScore, totalMgRatings, "", 0, "", isInPlexusData, false, isFav
    )
}
