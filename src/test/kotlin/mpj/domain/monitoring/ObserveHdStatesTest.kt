package mpj.domain.monitoring

import devices.HearingDevice
import hearing.ConnectionState2
import hearing.HdStates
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

class ObserveHdStatesTest {
    private val left = HearingDevice.create("L", Side.LEFT, "1")
    private val right = HearingDevice.create("R", Side.RIGHT, "2")

    private fun <T> fake(type: Class<T>, answer: (String) -> Any?): T = type.cast(
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ -> answer(m.name) })

    @Test
    fun aConnectedSideShowsItsBatteryLevelAndAStoppedSideItsState() = runBlocking {
        val monitoring = fake(MonitoringApi::class.java) {
            when (it) {
                "observeDeviceStates" -> MutableStateFlow(mapOf(left to DeviceState.RUNNING, right to DeviceState.STOPPED)).fromStateFlow()
                "observeBatteryStatus" -> MutableStateFlow<Pair<Int?, Int?>>(40 to 70).fromStateFlow()
                else -> null
            }
        }
        val sdk = fake(HealthSdk::class.java) { if (it == "getMonitoringGateway") monitoring else null }
        assertEquals(HdStates(Level.WithLevel(40), ConnectionState2.DisconnectedState), ObserveHdStates(sdk)().first())
    }
}
