/*
 * Tests PediatricService on its own. service() builds it under Robolectric, sets injected, fills
 * every field through the generated PediatricService_MembersInjector, and only then runs create.
 * fake returns dynamic proxies: start, stop, scheduleWork and cancelWork are appended to the
 * shared calls list as "Name.method", state observers report stopped or empty, battery status
 * follows levels, and getters that return an interface (other than HearingDevice) return further
 * fakes named after the getter without its "get". command delivers an intent carrying
 * COMMAND_EXTRA, and the tests check the recorded calls, the foreground notification and the
 * monitoring notification.
 */
package app

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.domain.EventBus
import app.preferences.PreferenceStore
import com.russhwolf.settings.SharedPreferencesSettings
import devices.HearingDevice
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import mpj.data.preferences.PreferencesRepository
import mpj.domain.configuration.ReadAndTransferRid
import mpj.domain.msdk.services.common.DeviceState
import mpj.domain.msdk.services.common.ServiceState
import mpj.observablex.fromStateFlow
import mpj.ui.AppResources
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import sdk.HealthSdk

@RunWith(RobolectricTestRunner::class)
class PediatricServiceTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Shared by every fake, so it keeps the order in which the calls arrived across all SDK
     * services.
     */
    private val calls = mutableListOf<String>()
    /**
     * A (left, right) pair of battery levels, as the battery test reads it; each value written
     * here reaches the service through observeBatteryStatus.
     */
    private val levels = MutableStateFlow<Pair<Int?, Int?>>(null to null)

    /** A stopped SDK whose services record start and stop; getters of interfaces answer more fakes. */
    private fun <T> fake(type: Class<T>, name: String): T = type.cast(
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
            when (method.name) {
                "start", "stop", "scheduleWork", "cancelWork" -> { calls += "$name.${method.name}"; null }
                "getServiceState" -> ServiceState.STOPPED
                "observeServiceState" -> MutableStateFlow(ServiceState.STOPPED).fromStateFlow()
                "observeDeviceStates" -> MutableStateFlow(emptyMap<HearingDevice, DeviceState>()).fromStateFlow()
                "observeBatteryStatus" -> levels.fromStateFlow()
                "observeEnabled" -> MutableStateFlow(false).fromStateFlow()
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args[0]
                "toString" -> name
                else -> method.returnType.takeIf { it.isInterface && it != HearingDevice::class.java }
                    ?.let { fake(it, method.name.removePrefix("get")) }
            }
        })

    /**
     * The start id equals the command value; withIntent sets the intent that the next startCommand
     * delivers.
     */
    private fun command(controller: ServiceController<PediatricService>, command: Int) =
        controller.withIntent(Intent(context, PediatricService::class.java).putExtra(PediatricService.COMMAND_EXTRA, command))
            .startCommand(0, command)

    /** The service as Android runs it, with its fields set through the project's injector. */
    private fun service(): ServiceController<PediatricService> {
        val controller = Robolectric.buildService(PediatricService::class.java)
        // Taken before create(), so the fields are in place before onCreate runs.
        val service = controller.get()
        val sdk = fake(HealthSdk::class.java, "sdk")
        service.injected = true
        PediatricService_MembersInjector.injectSdk(service, sdk)
        PediatricService_MembersInjector.injectLogger(service, fake(app.logging2.Logger2::class.java, "log"))
        PediatricService_MembersInjector.injectEventBus(service, EventBus())
        // Unconfined runs the dispatched work at once in the caller, so its effects are already
        // visible when startCommand returns.
        PediatricService_MembersInjector.injectUiDispatcher(service, Dispatchers.Unconfined)
        // A real repository, so notifications reach the shadowed NotificationManager.
        PediatricService_MembersInjector.injectNotificationsRepository(service, AndroidNotificationsRepository(context))
        PediatricService_MembersInjector.injectAnalytics(service, analytics.AnalyticsLogger2(fake(datalake.DataLake::class.java, "lake")))
        // Real, but built over the fake sdk and a fake backend.
        PediatricService_MembersInjector.injectReadAndTransferRid(service,
            ReadAndTransferRid(sdk, fake(mpj.domain.network.BackendRepository2::class.java, "backend")))
        PediatricService_MembersInjector.injectBackgroundWorkManager(service, fake(work.BackgroundWorkManager::class.java, "work"))
        // Real preferences, backed by a SharedPreferences file named "svc".
        PediatricService_MembersInjector.injectPrefs(service, PreferencesRepository(
            PreferenceStore(SharedPreferencesSettings(context.getSharedPreferences("svc", 0))), storage.PreferencesConfig()))
        PediatricService_MembersInjector.injectBadgeRepository(service, fake(app.badge.BadgeStore::class.java, "badges"))
        return controller.create()
    }

    @Test
    fun startCommandRunsInTheForegroundAndStartsTheSdkServicesOnce() {
        val controller = service()
        command(controller, PediatricService.START_COMMAND)
        val shadow = shadowOf(controller.get())
        assertEquals(1, shadow.lastForegroundNotificationId)
        assertEquals(AndroidNotificationsRepository.REMOTE_CONTROL_CHANNEL_ID, shadow.lastForegroundNotification.channelId)
        // The names come from the fake sdk's getters, and this list also fixes their order.
        val started = listOf("BasicRemoteControlGateway.start", "MonitoringGateway.start", "HealthGateway.start", "Configuration.start")
        assertEquals(started, calls)
        // A second START adds nothing to the recorded calls.
        command(controller, PediatricService.START_COMMAND)
        assertEquals(started, calls)
    }

    @Test
    fun stopCommandStopsTheSdkServicesOnlyAfterAStart() {
        val controller = service()
        // A STOP before any START records nothing.
        command(controller, PediatricService.STOP_COMMAND)
        assertTrue(calls.isEmpty())
        command(controller, PediatricService.START_COMMAND)
        // The four start calls fill indices 0 to 3, so index 4 holds the first stop.
        command(controller, PediatricService.STOP_COMMAND)
        // HealthSdk.stopAll stops the services in its list order, the pairing service first.
        assertEquals("PairingService.stop", calls[4])
    }

    @Test
    fun lowBatteryOnOneSideRaisesThatSidesNotification() {
        command(service(), PediatricService.START_COMMAND)
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        fun text() = notifications.getNotification(AndroidNotificationsRepository.MONITORING_NOTIFICATION_ID)
            ?.extras?.getCharSequence(Notification.EXTRA_TEXT)?.toString()
        // With 15 on the left and nothing on the right, the text names the left side.
        levels.value = 15 to null
        assertEquals(context.getString(AppResources.Strings.left_battery_low), text())
        levels.value = null to 4
        assertEquals(context.getString(AppResources.Strings.right_battery_very_low), text())
        // At 60, no text is found under the monitoring notification id.
        levels.value = null to 60
        assertNull(text())
    }
}
