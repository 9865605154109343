package mpj.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlin.coroutines.cancellation.CancellationException
import mpj.domain.configuration.UpdateTimeStamp

/**
 * Writes the boot time stamp to the devices in the background. A failed write fails this run only;
 * the periodic work runs again at its next period.
 */
@HiltWorker
class UpdateTimeStampWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val timeStamp: UpdateTimeStamp,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result = try {
        timeStamp()
        Result.success()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure()
    }
}
