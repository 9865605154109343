package analytics

import androidx.test.core.app.ApplicationProvider
import app.remotecontrol.RemoteControlController
import com.galneren.galvemex.datalake.CoreDispatcher
import com.galneren.galvemex.datalake.DataLakeConfig
import com.galneren.galvemex.datalake.DispatcherFactory
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class AnalyticsLogger2Test {
    companion object {
        // The dispatcher's internals keep their first configuration for the whole JVM, so the
        // class shares one server and one dispatcher.
        private val server = BackendStandIn.start()
        private var dispatcher: CoreDispatcher? = null

        @AfterClass
        @JvmStatic
        fun stop() = server.close()
    }

    private lateinit var core: CoreDispatcher

    @Before
    fun setUp() {
        core = dispatcher ?: DispatcherFactory(ApplicationProvider.getApplicationContext()).createDispatcher(
            false,
            DataLakeConfig("${server.url}/", "m2m", "secret", "client_credentials", "${server.url}/", "test"),
            true,
            true,
        ).also { dispatcher = it }
        server.eventReports.clear()
    }

    /** Waits until the server holds [count] reports and returns the event names in arrival order. */
    private fun eventNames(count: Int): List<String> {
        val until = System.currentTimeMillis() + 10_000
        while (server.eventReports.size < count && System.currentTimeMillis() < until) Thread.sleep(20)
        Thread.sleep(200)
        return server.eventReports.map {
            val event = Json.parseToJsonElement(it.body).jsonObject.getValue("Event").jsonObject
            event.getValue("Payload").jsonArray[0].jsonObject.getValue("EventName").jsonPrimitive.content
        }
    }

    @Test
    fun withConsentTheEventReachesTheDataLake() {
        core.setEnabled(true)
        AnalyticsLogger2(RemoteControlController(core)).logEvent("auto_on_changed", mapOf("enabled" to true))
        assertEquals(listOf("auto_on_changed"), eventNames(1))
        val report = server.eventReports.single()
        val payload = Json.parseToJsonElement(report.body).jsonObject.getValue("Event").jsonObject
        assertEquals("UI", payload.getValue("Category").jsonPrimitive.content)
        assertEquals("true", payload.getValue("Payload").jsonArray[0].jsonObject.getValue("enabled").jsonPrimitive.content)
        assertEquals("UI.Analytics; version=1.0.0", report.headers["payload-type"])
    }

    @Test
    fun withoutConsentNothingIsSentUntilItIsGiven() {
        core.setEnabled(false)
        val logger = AnalyticsLogger2(RemoteControlController(core))
        logger.logEvent("bt_disabled")
        logger.setAnalyticsEnabled(true)
        logger.logEvent("analytics_change", mapOf("allowed" to true))
        logger.setAnalyticsEnabled(false)
        logger.logEvent("bt_disabled")
        assertEquals(listOf("analytics_change"), eventNames(1))
    }
}
