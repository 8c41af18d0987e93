/*
 * Checks three Google package names against the package manager on the IO dispatcher, then passes
 * the result flags to showCheckResult.
 */
package app.dialog

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PackageCheckFragment.googlePackageCheck() {
    val packageManager = requireActivity().packageManager
    val packageNames = arrayOf("com.google.android.gms", "com.google.android.gsf", "com.android.vending")
    // Both flags start null and are passed as refs so checkGooglePackages can set them. Whatever
    // value they hold afterwards, null included, is reported.
    val installedAny = Ref.ObjectRef<Boolean?>()
    val missingAny = Ref.ObjectRef<Boolean?>()

    withContext(Dispatchers.IO) {
        checkGooglePackages(packageNames, packageManager, missingAny, installedAny)
    }
    showCheckResult(packageNames, installedAny.element, missingAny.element)
}
