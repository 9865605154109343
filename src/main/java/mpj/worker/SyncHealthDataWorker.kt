package mpj.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.domain.health.SyncHealthData
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlin.coroutines.cancellation.CancellationException

/**
 * Syncs the health data of the devices in the background. A failed sync fails this run only; the
 * periodic work runs again at its next period.
 */
@HiltWorker
class SyncHealthDataWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val data: SyncHealthData,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result = try {
        data()
        Result.success()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure()
    }
}
