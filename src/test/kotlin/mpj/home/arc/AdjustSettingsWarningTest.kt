package mpj.home.arc

import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.AndroidNotificationsRepository
import app.MainActivity
import mpj.worker.AdjustSettingsWarningWorkerFactory_Impl
import mpj.worker.AdjustSettingsWarningWorker_Factory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 7: the adjust settings warning, run by WorkManager through the graph's worker factory, posts the notification that leads back. */
@RunWith(RobolectricTestRunner::class)
class AdjustSettingsWarningTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun warningWorkPostsTheNotificationOpeningAdjustSettings() {
        val factory = AdjustSettingsWarningWorkerFactory_Impl(AdjustSettingsWarningWorker_Factory.create { AndroidNotificationsRepository(context) })
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder()
            .setExecutor(SynchronousExecutor())
            .setWorkerFactory(object : WorkerFactory() {
                override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? =
                    factory.create(appContext, workerParameters).takeIf { workerClassName == AdjustSettingsWarningWorker::class.java.name }
            }).build())
        val request = OneTimeWorkRequestBuilder<AdjustSettingsWarningWorker>().build()
        WorkManager.getInstance(context).enqueue(request).result.get()

        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(context).getWorkInfoById(request.id).get()!!.state)
        val posted = shadowOf(context.getSystemService(NotificationManager::class.java))
            .getNotification(AndroidNotificationsRepository.ADJUST_SETTINGS_NOTIFICATION_ID)
        val opens = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component?.className)
        assertTrue(opens.getBooleanExtra(AndroidNotificationsRepository.FROM_ADJUST_SETTINGS_WARNING_EXTRA, false))
    }
}
