/*
 * Checks what RemoteControlController sends when the volume of a left-right pair changes. The
 * fixture server's recorded reports are cleared and the dispatcher is switched off for analytics,
 * so the single report read afterwards belongs to this one call. The event payload is compared per
 * side, and the report's context is compared against the two devices' serial numbers.
 */
package app.remotecontrol

import androidx.test.core.app.ApplicationProvider
import datalake.DataLakeFixture
import datalake.DataLakeFixture.server
import devices.HearingDevice
import devices.HiPair
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import mpj.domain.msdk.common.Side
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemoteControlControllerTest {
    @Test
    fun volumeChangeOfAPairIsReportedWithBothDevices() {
        val core = DataLakeFixture.dispatcher(ApplicationProvider.getApplicationContext())
        server.eventReports.clear()
        core.setEnabled(false)
        val dataLake = RemoteControlController(core)
        // The provider returns a pair with serial numbers SN-L and SN-R, which the test expects in
        // the report's HI context in that order.
        dataLake.setDeviceProvider {
            HiPair(HearingDevice.create("L", Side.LEFT, "SN-L"), HearingDevice.create("R", Side.RIGHT, "SN-R"))
        }
        // The test expects the left value with true to come out as VolumeIncrease for "left", and
        // the right value with false as VolumeDecrease for "right", in that order.
        dataLake.setVolumes(3f, true, 2f, false)

        val payload = DataLakeFixture.events(1).single().getValue("Payload").jsonArray
        assertEquals(listOf("VolumeIncrease", "VolumeDecrease"), payload.map { it.jsonObject.getValue("VolumeKey").jsonPrimitive.content })
        assertEquals(listOf("left", "right"), payload.map { it.jsonObject.getValue("VolumeSideKey").jsonPrimitive.content })
        val report = server.eventReports.single()
        val hi = Json.parseToJsonElement(report.body).jsonObject.getValue("Context").jsonObject.getValue("HI").jsonArray
        assertEquals(listOf("SN-L", "SN-R"), hi.map { it.jsonObject.getValue("SerialNumber").jsonPrimitive.content })
        // Without consent remote-control events still go, marked as not for analytics.
        assertEquals("false", report.headers["galvemex-allow-analytics"])
    }
}
