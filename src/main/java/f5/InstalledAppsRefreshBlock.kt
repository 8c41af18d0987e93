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

/**
 * The refresh of the installed-apps list (PlexusViewListener kind 5), a coroutine body for launch: reads the
 * apps the user installed (name, package, version, build, installer) from the package manager, merges them
 * into main_table and shows the installed apps.
 */
class InstalledAppsRefreshBlock(
    private val fragment: InstalledAppsFragment,
    completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { refresh() }.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun refresh() {
        val packageManager = fragment.requireContext().packageManager
        val repository = fragment.get<ItemRepository>()
        repository.mergeInstalled(withContext(Dispatchers.IO) { readInstalledApps(packageManager) })
        fragment.adapter.replaceItems(repository.installed())
        fragment.swipeRefresh.isRefreshing = false
    }

    private fun readInstalledApps(packageManager: PackageManager): List<AppEntry> =
        packageManager.getInstalledPackages(0)
            .filter { it.applicationInfo != null && it.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM == 0 }
            .map {
                // Without an installer known for it (or once it is gone), the app's installer stays empty.
                val installer = try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        packageManager.getInstallSourceInfo(it.packageName).installingPackageName
                    } else {
                        @Suppress("DEPRECATION")
                        packageManager.getInstallerPackageName(it.packageName)
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    null
                }
                AppEntry(
                    it.applicationInfo!!.loadLabel(packageManager).toString(), it.packageName, null, 0f, 0, 0f, 0,
                    it.versionName ?: "", PackageInfoCompat.getLongVersionCode(it), installer ?: "", false, true, false
                )
            }
}
