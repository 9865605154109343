/*
 * Has two tests. The first runs AdjustSettingsWarningWorker through a test WorkManager whose
 * worker factory hands out workers from AdjustSettingsWarningWorkerFactory_Impl. A synchronous
 * executor lets the work finish inside enqueue, and the test then checks that the work succeeded
 * and reads the posted notification and its content intent through Robolectric shadows. The second
 * builds AdjustSettingsPresenter on proxies that answer by method name, and records which calls
 * reach its last constructor argument when a view is attached.
 */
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
import analytics.AnalyticsLogger2
import app.AndroidNotificationsRepository
import app.MainActivity
import app.domain.EventBus
import app.home.adjustsettings.AdjustSettingsPresenter
import app.home.adjustsettings.AdjustSettingsView
import app.program.DeviceSettings
import app.program.ProgramController
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import mpj.domain.msdk.services.common.ServiceState
import mpj.observablex.observableOf
import mpj.worker.AdjustSettingsWarningWorkerFactory_Impl
import mpj.worker.AdjustSettingsWarningWorker_Factory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sdk.HealthSdk

/** Job 7: the adjust settings warning, run by WorkManager through the graph's worker factory, posts the notification that leads back. */
@RunWith(RobolectricTestRunner::class)
class AdjustSettingsWarningTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun warningWorkPostsTheNotificationOpeningAdjustSettings() {
        // The lambda given to AdjustSettingsWarningWorker_Factory.create supplies an
        // AndroidNotificationsRepository for the application context.
        val factory = AdjustSettingsWarningWorkerFactory_Impl(AdjustSettingsWarningWorker_Factory.create { AndroidNotificationsRepository(context) })
        // The test WorkManager must be initialised before WorkManager.getInstance is used;
        // SynchronousExecutor runs the work on the calling thread, so result.get() returns after
        // the worker has run.
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder()
            .setExecutor(SynchronousExecutor())
            .setWorkerFactory(object : WorkerFactory() {
                // Returning null for any other worker class leaves creation to WorkManager's
                // default factory.
                override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? =
                    factory.create(appContext, workerParameters).takeIf { workerClassName == AdjustSettingsWarningWorker::class.java.name }
            }).build())
        val request = OneTimeWorkRequestBuilder<AdjustSettingsWarningWorker>().build()
        WorkManager.getInstance(context).enqueue(request).result.get()

        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(context).getWorkInfoById(request.id).get()!!.state)
        // The notification is looked up under ADJUST_SETTINGS_NOTIFICATION_ID; if nothing was
        // posted under that id, the lookup gives null and the following shadowOf call fails.
        val posted = shadowOf(context.getSystemService(NotificationManager::class.java))
            .getNotification(AndroidNotificationsRepository.ADJUST_SETTINGS_NOTIFICATION_ID)
        // savedIntent is the intent the PendingIntent was made from, so its component and extra
        // show where tapping the notification leads.
        val opens = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component?.className)
        assertTrue(opens.getBooleanExtra(AndroidNotificationsRepository.FROM_ADJUST_SETTINGS_WARNING_EXTRA, false))
    }

    /**
     * Answers each call by method name alone; a null answer suits only methods with object return
     * types.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    @Test
    fun openingAdjustSettingsWhileTheServiceRunsPausesTheBackgroundWork() {
        // Answers the presenter's reads of DeviceSettings: the service is RUNNING both as a value
        // and as an observable, and each setting flow emits one value.
        val settings = fake<DeviceSettings> {
            when (it) {
                "getServiceState" -> ServiceState.RUNNING
                "observeServiceState" -> observableOf(ServiceState.RUNNING)
                "getIsEnabled", "getIsMuted" -> flowOf(true)
                "getSharpness", "getContrast" -> flowOf(2)
                "getVolume", "getBalance" -> flowOf(0.5)
                else -> null
            }
        }
        val remoteControl = fake<ProgramController> { if (it == "getSettings") settings else null }
        val work = mutableListOf<String>()
        // The last argument records every method name called on it. Dispatchers.Unconfined starts
        // launched coroutines on the calling thread, so attachView's effects happen before it
        // returns.
        val presenter = AdjustSettingsPresenter(
            Dispatchers.Unconfined, EventBus(), AnalyticsLogger2(fake { null }),
            fake<HealthSdk> { if (it == "getBasicRemoteControlGateway") remoteControl else null },
            fake { null }, fake { work += it; null },
        )
        presenter.attachView(fake<AdjustSettingsView> { null })
        // Exactly one call, pauseWork, must have reached that last argument.
        assertEquals(listOf("pauseWork"), work)
    }
}
