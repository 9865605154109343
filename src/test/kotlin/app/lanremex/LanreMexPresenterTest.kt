/*
 * Checks what LanreMexPresenter shows for two devices when health data is off. A Proxy-faked
 * MonitoringApi gives running states, batteries, Roger licences and wearing times. The licence and
 * wearing-time calls answer through the callback they are passed, inside the call itself. A faked
 * HealthSdk hands out that monitoring fake and a health store reporting disabled. With
 * Dispatchers.Unconfined the presenter calls the view while attachView runs. The recording view
 * keeps the first argument of each show call, and the test reads the wearing-time and licence
 * results from it.
 */
package app.lanremex

import analytics.AnalyticsLogger2
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.Platform
import app.domain.DateTimeUtil
import app.domain.EventBus
import app.domain.health.GetLatestDataSyncDate
import app.domain.health.SyncHealthData
import app.preferences.PreferenceStore
import app.remotecontrol.RemoteControlController
import app.usage.HealthDataStore
import com.russhwolf.settings.SharedPreferencesSettings
import datalake.DataLakeFixture
import devices.HearingDevice
import event.ValueEvent
import event.Event2
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import migration.PreferenceMigrations
import monitoring.MonitoringApi
import monitoring.RogerLicenseInfo2
import monitoring.WearingTimeInfo
import mpj.data.preferences.PreferencesRepository
import mpj.domain.customization.GetDeviceImages
import mpj.domain.interactor.ObserveHdStates
import mpj.domain.msdk.common.Side
import mpj.domain.msdk.services.common.DeviceState
import mpj.domain.msdk.services.common.ServiceState
import mpj.domain.msdk.services.monitoring.RogerLicenseStatus
import mpj.observablex.observableOf
import mpj.ui.screens.lanremex.UsageTimeState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sdk.HealthSdk

/** Job 8: my hearing aids shows each side's Roger licence and, without health data, the wearing time the devices count. */
@RunWith(RobolectricTestRunner::class)
class LanreMexPresenterTest {
    /**
     * Answers each interface call by method name and arguments. Methods returning primitives need
     * a typed non-null answer, since the proxy unboxes it.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args) } as T

    /**
     * Treats the first argument as the result callback and calls it at once, so the presenter gets
     * its answer before the faked method returns.
     */
    @Suppress("UNCHECKED_CAST")
    private fun Array<Any?>.reply(event: Event2) = (this[0] as (Event2) -> Unit)(event)

    @Test
    fun showsLicencesAndWearingTime() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val left = HearingDevice.create("Left", Side.LEFT, "SN-L")
        val right = HearingDevice.create("Right", Side.RIGHT, "SN-R")
        val monitoring = fake<MonitoringApi> { name, args ->
            when (name) {
                "observeServiceState" -> observableOf(ServiceState.RUNNING)
                "observeDeviceStates" -> observableOf(mapOf(left to DeviceState.RUNNING, right to DeviceState.RUNNING))
                "observeBatteryStatus" -> observableOf(Pair(80, 60))
                "getRogerLicenseInfo" -> args!!.reply(ValueEvent(mapOf(
                    left to RogerLicenseInfo2(RogerLicenseStatus.INSTALLED, RogerLicenseStatus.NOT_INSTALLED),
                    right to RogerLicenseInfo2(RogerLicenseStatus.BOOKED, RogerLicenseStatus.INSTALLED),
                )))
                // Worn 2 h 5 min on the left, 1 h on the right: the longer one is shown.
                "getWearingTime" -> args!!.reply(ValueEvent(mapOf(left to WearingTimeInfo(7500, 0L), right to WearingTimeInfo(3600, 0L))))
                else -> null
            }
        }
        // observeEnabled yields false, which sends the presenter down the path without health
        // data. Any other call gets null.
        val health = fake<HealthDataStore> { name, _ -> if (name == "observeEnabled") observableOf(false) else null }
        // getCurrentHiGroup returns the left device; every other SDK call not listed gets null.
        val sdk = fake<HealthSdk> { name, _ ->
            when (name) { "getMonitoringGateway" -> monitoring; "getHealthGateway" -> health; "getCurrentHiGroup" -> left; else -> null }
        }
        val prefs = PreferencesRepository(
            PreferenceStore(SharedPreferencesSettings(context.getSharedPreferences("lanremex", Context.MODE_PRIVATE))),
            object : PreferenceMigrations { override fun get() = emptyList<migration.PreferenceMigration>() },
        )
        // The presenter's coroutines run on the calling thread, so the view calls land in shown
        // before the assertions.
        val presenter = LanreMexPresenter(
            Dispatchers.Unconfined, EventBus(), AnalyticsLogger2(RemoteControlController(DataLakeFixture.dispatcher(context))),
            fake { _, _ -> true }, sdk, Platform(context), prefs, DateTimeUtil(),
            GetDeviceImages(fake { _, _ -> null }, fake { _, _ -> null }, prefs), fake { _, _ -> null }, fake { _, _ -> null },
            SyncHealthData(sdk), GetLatestDataSyncDate(sdk), fake { _, _ -> false }, ObserveHdStates(sdk),
        )
        // Keyed by method name; a repeated show call overwrites the earlier argument, so only the
        // last one is checked.
        val shown = mutableMapOf<String, Any?>()
        // Every view method returns null; only methods whose names start with "show" are recorded.
        presenter.attachView(fake<LanreMexView> { name, args -> if (name.startsWith("show")) shown[name] = args?.get(0); null })

        // The left side's 7500 seconds is longer than the right side's 3600, giving 2 hours and 5
        // minutes.
        assertEquals(UsageTimeState.UsageDurationState.Data(2, 5), shown["showUsageTimeState"])
        // The licence map is expected under showSideBatteries, keyed by Side instead of by device,
        // with each side's statuses unchanged.
        assertEquals(
            mapOf(
                Side.LEFT to RogerLicenseInfo2(RogerLicenseStatus.INSTALLED, RogerLicenseStatus.NOT_INSTALLED),
                Side.RIGHT to RogerLicenseInfo2(RogerLicenseStatus.BOOKED, RogerLicenseStatus.INSTALLED),
            ),
            shown["showSideBatteries"],
        )
    }
}
