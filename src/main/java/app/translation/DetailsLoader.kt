/*
 * Sends the user's rating for the app shown in AppDetailsActivity and shows the outcome on the
 * sheet. invoke starts send as a coroutine under the given completion. send probes for Google
 * services, derives the score and submits through Koin's repositories, then updates the sheet.
 */
package app.translation

import android.content.pm.PackageManager
import app.ratings.SCORE_CHIPS
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import repositories.RatingsRepository
import repository.ItemRepository
import tech.fenvotia.plexus.R
import tech.fenvotia.plexus.activities.AppDetailsActivity
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Sends the rating chosen in AppDetailsActivity (a launch body); googleLib is "mg" with microG's com.google.android.gms, else "dg". */
class DetailsLoader(private val sheet: DetailsViewModel, completion: Continuation<*>?) :
    (CoroutineScope, Continuation<Unit>) -> Any?, KoinComponent {

    /**
     * startCoroutineUninterceptedOrReturn runs send at once on the current thread. It returns the
     * result, or COROUTINE_SUSPENDED if send suspends.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { send() }.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun send() {
        val activity = sheet.detailsActivity as AppDetailsActivity
        val googleLib = try {
            activity.packageManager.getPackageInfo("com.google.android.gms", 0)
            "mg"
        } catch (e: PackageManager.NameNotFoundException) {
            "dg"
        }
        // Example: R.id.score_2 is at index 1, so the score is 2; a chip outside SCORE_CHIPS gives
        // 0.
        val score = SCORE_CHIPS.indexOf(activity.submitStatusChip) + 1
        // Only IOException counts as not sent. Other failures, such as an app the repository can't
        // find, escape send.
        val sent = try {
            get<RatingsRepository>().submit(get<ItemRepository>().find(activity.appPackage)!!, googleLib, score, activity.submitNotes)
        } catch (e: IOException) {
            false
        }
        sheet.submitted = true
        // submitResult stays null when nothing was sent, and the not-sent text is shown instead.
        sheet.submitResult = if (sent) activity.getString(R.string.rating_sent) else null
        sheet.showResult(sheet.submitResult ?: activity.getString(R.string.rating_not_sent))
    }
}
