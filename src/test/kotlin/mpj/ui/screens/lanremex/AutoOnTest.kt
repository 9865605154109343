/*
 * Drives AutoOnScreen over a configuration service whose write calls change a MutableStateFlow,
 * and the screen observes that same flow. The switch therefore shows what the observed state
 * reports, not what the tap asked for. The test starts with the switch off, then checks that one
 * tap turns it on and a second turns it off. It also checks that exactly enableAutoOn then
 * disableAutoOn reached the service.
 */
package mpj.ui.screens.lanremex

import analytics.AnalyticsLogger2
import android.content.Context
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.remotecontrol.RemoteControlController
import configuration.ConfigurationApi
import datalake.DataLakeFixture
import devices.HearingDevice
import event.AsyncResultEvent
import event.Event2
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import monitoring.MonitoringApi
import mpj.domain.msdk.common.Side
import mpj.domain.msdk.services.common.DeviceState
import mpj.domain.msdk.services.common.ServiceState
import mpj.msdk.api.configuraton.ConfigurationState
import mpj.observablex.fromStateFlow
import mpj.observablex.observableOf
import mpj.ui.ComposeHostRule
import mpj.ui.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sdk.HealthSdk

/** Job 10: the Auto-On switch writes the setting to the connected device and shows what the device reports. */
@RunWith(RobolectricTestRunner::class)
class AutoOnTest {
    /**
     * The host rule is outer (order 0) and the compose rule inner (order 1), so the host is set up
     * first and torn down last.
     */
    @get:Rule(order = 0)
    val host = ComposeHostRule()

    @get:Rule(order = 1)
    val rule = createComposeRule()

    /**
     * Unlike a name-only proxy, this one passes the call arguments to answer, so the configuration
     * service can invoke the callback it is given.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args) } as T

    @Test
    fun switchWritesAutoOnToTheDevice() {
        val device = HearingDevice.create("Left", Side.LEFT, "SN-L")
        // The device starts DISABLED, which is why the first assertion expects the switch to be
        // off.
        val autoOn = MutableStateFlow(mapOf(device to ConfigurationState.DISABLED))
        // Records the write method names in call order.
        val written = mutableListOf<String>()
        // The device's configuration service: a write changes the state it reports, then succeeds.
        val configuration = fake<ConfigurationApi> { name, args ->
            when (name) {
                "getServiceState" -> ServiceState.RUNNING
                "observeAutoOnStates" -> autoOn.fromStateFlow()
                "enableAutoOn", "disableAutoOn" -> {
                    // Each write is logged before anything else, so a write whose callback throws
                    // is still counted.
                    written += name
                    // Publishing the new value through the flow is what makes the observed state
                    // change. Without this line the switch would stay where the device state left
                    // it.
                    autoOn.value = mapOf(device to if (name == "enableAutoOn") ConfigurationState.ENABLED else ConfigurationState.DISABLED)
                    // The first argument is taken to be the completion callback and is called at
                    // once with Success, after the state has already changed. A call with no
                    // arguments fails on args!!.
                    @Suppress("UNCHECKED_CAST") (args!![0] as (Event2) -> Unit)(AsyncResultEvent.Success)
                }
                else -> null
            }
        }
        // The only device-state map reports this device as RUNNING.
        val monitoring = fake<MonitoringApi> { name, _ -> if (name == "observeDeviceStates") observableOf(mapOf(device to DeviceState.RUNNING)) else null }
        // getCurrentHiGroup returns the same device instance that keys the autoOn map.
        val sdk = fake<HealthSdk> { name, _ ->
            when (name) { "getCurrentHiGroup" -> device; "getConfiguration" -> configuration; "getMonitoringGateway" -> monitoring; else -> null }
        }
        val context = ApplicationProvider.getApplicationContext<Context>()
        val model = createAutoOnViewModel(sdk, AnalyticsLogger2(RemoteControlController(DataLakeFixture.dispatcher(context))))

        rule.setContent { AppTheme { AutoOnScreen(model) } }
        // Off before the tap; the tap should lead to enableAutoOn.
        rule.onNode(isToggleable()).assertIsOff().performClick()
        // The switch reads on only because the write changed the flow, and the second tap should
        // lead to disableAutoOn.
        rule.onNode(isToggleable()).assertIsOn().performClick()
        rule.onNode(isToggleable()).assertIsOff()
        // The list must match exactly, so any extra write, such as one made while the screen
        // loads, fails the test.
        assertEquals(listOf("enableAutoOn", "disableAutoOn"), written)
    }
}
