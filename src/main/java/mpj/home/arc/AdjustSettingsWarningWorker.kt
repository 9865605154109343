/*
 * Background WorkManager job that asks the injected input to show the adjust-settings
 * notification, then reports success once that call returns, so WorkManager does not retry it.
 */
package mpj.home.arc

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import warning.AdjustSettingsWarningInput

class AdjustSettingsWarningWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val input: AdjustSettingsWarningInput
) : Worker(context, workerParams) {

    override fun doWork(): Result {
        // 3 is the notification id of the adjust settings warning
        input.showAdjustSettingsNotification()
        return Result.success()
    }
}
