/*
 * Schedules and cancels two unique periodic jobs and remembers whether they were running, so that
 * a pause can later restore them. scheduleWork enqueues both jobs under fixed names, and
 * cancelWork removes both. pauseWork and resumeWork are built on those two calls through the
 * scheduled and paused flags.
 */
package mpj.worker

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import dagger.Lazy
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import work.BackgroundWorkManager

/**
 * Runs the background work through the WorkManager: the health data sync every hour and the
 * device time stamp update once a day. The WorkManager is taken from [workManager] on first use.
 */
@Singleton
class WorkManagerImpl @Inject constructor(
    private val workManager: Lazy<WorkManager>,
) : BackgroundWorkManager {

    @Volatile
    private var scheduled = false

    @Volatile
    private var paused = false

    override fun scheduleWork() {
        // With KEEP, scheduling again while a job exists leaves that job, its period and its next
        // run unchanged.
        workManager.get().enqueueUniquePeriodicWork(
            SYNC_HEALTH_DATA_WORK,
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequestBuilder<SyncHealthDataWorker>(SYNC_INTERVAL_HOURS, TimeUnit.HOURS).build(),
        )
        workManager.get().enqueueUniquePeriodicWork(
            UPDATE_TIME_STAMP_WORK,
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequestBuilder<UpdateTimeStampWorker>(TIME_STAMP_INTERVAL_DAYS, TimeUnit.DAYS).build(),
        )
        scheduled = true
        paused = false
    }

    override fun cancelWork() {
        workManager.get().cancelUniqueWork(SYNC_HEALTH_DATA_WORK)
        workManager.get().cancelUniqueWork(UPDATE_TIME_STAMP_WORK)
        scheduled = false
        paused = false
    }

    /**
     * This does nothing unless work was scheduled, so a resume that follows it also does nothing.
     */
    override fun pauseWork() {
        if (scheduled) {
            cancelWork()
            // cancelWork clears paused, so the flag must be set after that call.
            paused = true
        }
    }

    override fun resumeWork() {
        if (paused) scheduleWork()
    }

    companion object {
        /**
         * cancelUniqueWork finds jobs by these names. Work enqueued under a former name would no
         * longer be cancelled here.
         */
        const val SYNC_HEALTH_DATA_WORK = "mpj.worker.SyncHealthDataWorker"
        const val UPDATE_TIME_STAMP_WORK = "mpj.worker.UpdateTimeStampWorker"
        private const val SYNC_INTERVAL_HOURS = 1L
        private const val TIME_STAMP_INTERVAL_DAYS = 1L
    }
}
