/*
 * Builds ObserveHdStates on a HealthSdk proxy whose getMonitoringGateway returns a MonitoringApi
 * proxy. That proxy serves fixed device states and battery levels through fromStateFlow and throws
 * for any other method. Only the first emission of the invoked use case is read and compared with
 * one expected state pair.
 */
package mpj.domain.interactor

import devices.HearingDevice
import hearing.ConnectionState2
import hearing.HdStatePair
import hearing.Level
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import monitoring.MonitoringApi
import mpj.domain.msdk.common.Side
import mpj.domain.msdk.services.common.DeviceState
import mpj.observablex.fromStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import sdk.HealthSdk

/** The device states of the monitoring service and their battery levels make one state pair. */
class ObserveHdStatesTest {
    @Test
    fun connectedSideCarriesItsBatteryLevel() {
        val states = mapOf(
            HearingDevice.create("left", Side.LEFT, "1") to DeviceState.RUNNING,
            HearingDevice.create("right", Side.RIGHT, "2") to DeviceState.STARTING,
        )
        val monitoring = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MonitoringApi::class.java)) { _, method, _ ->
            when (method.name) {
                "observeDeviceStates" -> MutableStateFlow(states).fromStateFlow()
                "observeBatteryStatus" -> MutableStateFlow<Pair<Int?, Int?>>(49 to 80).fromStateFlow()
                else -> throw UnsupportedOperationException(method.name)
            }
        } as MonitoringApi
        val sdk = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(HealthSdk::class.java)) { _, method, _ ->
            if (method.name == "getMonitoringGateway") monitoring else throw UnsupportedOperationException(method.name)
        } as HealthSdk
        val pair = runBlocking { ObserveHdStates(sdk)().first() }
        // With the left side RUNNING at level 49 and the right side STARTING at 80, the expected
        // pair carries level 49 and ConnectingState.
        assertEquals(HdStatePair(Level.WithLevel(49), ConnectionState2.ConnectingState), pair)
    }
}
