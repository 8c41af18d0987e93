/*
 * Loads the package list on the IO dispatcher, then back on the caller's dispatcher merges it,
 * refills the fragment's adapter from the repository and stops the swipe-refresh spinner, in that
 * order so the adapter shows merged rows. requireContext throws IllegalStateException if the
 * fragment is detached when the body starts.
 */
package f5

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat
import entities.AppEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.get
import repository.ItemRepository
import tech.fenvotia.plexus.fragments.main.InstalledAppsFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Refreshes the installed-apps list (a launch body): the user's apps from the package manager, merged into main_table. */
class InstalledAppsRefreshBlock(private val fragment: InstalledAppsFragment, completion: Continuation<*>?) :
    (CoroutineScope, Continuation<Unit>) -> Any? {

    /**
     * Runs refresh in the caller's frame, returning COROUTINE_SUSPENDED if it suspends and its
     * result otherwise.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { refresh() }.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun refresh() {
        val packageManager = fragment.requireContext().packageManager
        val repository = fragment.get<ItemRepository>()
        repository.mergeInstalled(withContext(Dispatchers.IO) { installedApps(packageManager) })
        fragment.adapter.replaceItems(repository.installed())
        fragment.swipeRefresh.isRefreshing = false
    }

    /**
     * Flag 0 asks for no extra package details; apps with FLAG_SYSTEM are dropped, updated system
     * apps too, since they keep that flag.
     */
    private fun installedApps(packageManager: PackageManager) = packageManager.getInstalledPackages(0)
        .filter { it.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM == 0 }
        .map {
            // On API 28 and up the long version code carries versionCodeMajor in its high 32 bits,
            // e.g. major 1 and code 5 give 4294967301; a missing versionName or installer becomes
            // an empty string.
            AppEntry(
                it.applicationInfo!!.loadLabel(packageManager).toString(), it.packageName, null, 0f, 0, 0f, 0,
                it.versionName ?: "", PackageInfoCompat.getLongVersionCode(it), installer(packageManager, it.packageName) ?: "",
                false, true, false
            )
        }

    // No installer is known for an app installed otherwise, or already gone again.
    private fun installer(packageManager: PackageManager, packageName: String) = try {
        // From API 30 getInstallSourceInfo is used; both calls throw NameNotFoundException for a
        // package no longer installed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) packageManager.getInstallSourceInfo(packageName).installingPackageName
        else @Suppress("DEPRECATION") packageManager.getInstallerPackageName(packageName)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
}
