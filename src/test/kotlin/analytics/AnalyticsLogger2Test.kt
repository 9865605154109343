/*
 * Checks that analytics events logged through AnalyticsLogger2 reach the test data lake server
 * while the core dispatcher is enabled, and which events still arrive while it is disabled.
 */
package analytics

import androidx.test.core.app.ApplicationProvider
import app.remotecontrol.RemoteControlController
import com.galneren.galvemex.datalake.CoreDispatcher
import datalake.DataLakeFixture
import datalake.DataLakeFixture.server
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalyticsLogger2Test {
    private lateinit var core: CoreDispatcher

    @Before
    fun setUp() {
        core = DataLakeFixture.dispatcher(ApplicationProvider.getApplicationContext())
        // Reports from earlier tests are cleared so each test sees only its own events.
        server.eventReports.clear()
    }

    /**
     * Reads the event name from the first payload entry of each of the events the fixture returns
     * for count.
     */
    private fun eventNames(count: Int) = DataLakeFixture.events(count).map {
        it.getValue("Payload").jsonArray[0].jsonObject.getValue("EventName").jsonPrimitive.content
    }

    @Test
    fun withConsentTheEventReachesTheDataLake() {
        core.setEnabled(true)
        AnalyticsLogger2(RemoteControlController(core)).logAutoOnChanged(true)
        assertEquals(listOf("auto_on_changed"), eventNames(1))
        val event = DataLakeFixture.events(1).single()
        assertEquals("UI", event.getValue("Category").jsonPrimitive.content)
        assertEquals("true", event.getValue("Payload").jsonArray[0].jsonObject.getValue("enabled").jsonPrimitive.content)
        assertEquals("UI.Analytics; version=1.0.0", server.eventReports.single().headers["payload-type"])
    }

    @Test
    fun withoutConsentNothingIsSentUntilItIsGiven() {
        // With the dispatcher disabled, the first Bluetooth event is not among the reported names;
        // both consent changes are, and the Bluetooth event after consent is withdrawn is not,
        // giving exactly two analytics_change names.
        core.setEnabled(false)
        val logger = AnalyticsLogger2(RemoteControlController(core))
        logger.logBtDisabled()
        logger.logAnalyticsChange(true)
        logger.logAnalyticsChange(false)
        logger.logBtDisabled()
        assertEquals(listOf("analytics_change", "analytics_change"), eventNames(2))
    }
}
