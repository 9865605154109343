/*
 * Runs DiscoveryViewModel against a HealthSdk proxy. Its discovery gateway is a DeviceListener
 * that, when started, reports a left and a right device sharing binaural group 7, and its
 * setHiGroup records the argument. After discovery starts and the main looper drains, the view
 * model must list one pair of both devices with pairing enabled. Clicking that pair must pass it
 * to setHiGroup and set the flag for navigating to pairing.
 */
package mpj.ui.screens.discovery

import analytics.AnalyticsLogger2
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.logging2.Logger2
import app.remotecontrol.RemoteControlController
import datalake.DataLakeFixture
import device.events.DeviceEvent
import device.events.DeviceListener
import devices.HearingDevice
import devices.HiPair
import event.AsyncResultEvent
import event.Event2
import event.ValueEvent
import java.lang.reflect.Proxy
import mpj.domain.msdk.common.Side
import mpj.domain.msdk.services.common.HearingSystemType
import mpj.domain.msdk.services.common.ServiceState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sdk.HealthSdk

/** Job 4: the two sides found in discovery become one pair, which is chosen for pairing. */
@RunWith(RobolectricTestRunner::class)
class DiscoveryTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Both sides share binauralGroupId 7 and HearingSystemType.BINAURAL and differ only in side
     * and serial.
     */
    private fun device(side: Side, serial: String) = HearingDevice.create(
        bluetoothName = "HD $serial", side = side, serialNumber = serial,
        binauralGroupId = 7u, hearingSystemType = HearingSystemType.BINAURAL,
    )

    @Test
    fun bothSidesArePairedTogether() {
        val left = device(Side.LEFT, "L1")
        val right = device(Side.RIGHT, "R1")
        var state = ServiceState.STOPPED
        // Discovery announces both sides, then stops when asked.
        val discovery = object : DeviceListener {
            @Deprecated("TODO") override val serviceState get() = state
            override fun observeServiceState() = throw UnsupportedOperationException()
            // Sets RUNNING before the callbacks, so serviceState already reads RUNNING while each
            // discovered device is handled.
            override fun start(callback: (Event2) -> Unit) {
                state = ServiceState.RUNNING
                callback(ValueEvent(DeviceEvent.DeviceDiscovered(left)))
                callback(ValueEvent(DeviceEvent.DeviceDiscovered(right)))
            }
            // Stopping resets the state and reports success through the callback before returning.
            override fun stop(callback: (Event2) -> Unit) { state = ServiceState.STOPPED; callback(AsyncResultEvent.Success) }
            override val isActive get() = true
            override fun dispose() {}
        }
        val chosen = mutableListOf<Any?>()
        val sdk = Proxy.newProxyInstance(HealthSdk::class.java.classLoader, arrayOf(HealthSdk::class.java)) { _, m, args ->
            when (m.name) { "getDiscoveryGateway" -> discovery; "setHiGroup" -> chosen.add(args!![0]).let { Unit }; else -> null }
        } as HealthSdk
        val logger = Proxy.newProxyInstance(Logger2::class.java.classLoader, arrayOf(Logger2::class.java)) { _, _, _ -> null } as Logger2
        val viewModel = DiscoveryViewModel(AnalyticsLogger2(RemoteControlController(DataLakeFixture.dispatcher(context))), sdk, logger)

        viewModel.startDiscovery()
        // Runs the tasks posted to the main looper, so the view model's updates are applied before
        // uiState is read.
        shadowOf(Looper.getMainLooper()).idle()
        val pair = viewModel.uiState.value.pairsList.single()
        assertEquals(HiPair(left, right), pair.hiGroup)
        assertEquals(DiscoveryPairingStatus.Enabled, pair.pairingStatus)

        viewModel.onDevicePairClick(pair)
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one setHiGroup call, carrying the same pair the list showed.
        assertEquals(listOf<Any?>(HiPair(left, right)), chosen)
        assertTrue(viewModel.uiState.value.shouldNavigateToPairingDevices)
    }
}
