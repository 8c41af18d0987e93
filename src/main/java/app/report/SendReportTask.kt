/*
 * Sends the sheet's report in a coroutine. The JSON is built on the caller's dispatcher, then the
 * ApiClient call runs on Dispatchers.IO.
 */
package app.report

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent
import remote.ApiClient
import kotlin.coroutines.Continuation

// The coroutine DetailsClickListener launches to send the sheet's report (shaped as a suspend lambda: owner, completion).
class SendReportTask(private val sheet: ReportViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The report is built before switching dispatchers because report() reads the sheet's
        // views.
        val report = sheet.report()
        withContext(Dispatchers.IO) { KoinJavaComponent.get<ApiClient>(ApiClient::class.java).sendReport(report) }
    }
}
