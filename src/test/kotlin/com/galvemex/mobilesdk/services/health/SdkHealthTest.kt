/*
 * Runs the shared SDK's health service end to end against the StandInHearingDevices. Each test
 * configures the SDK with a RequiredInterface whose handler runs on its own HandlerThread,
 * discovers both devices and pairs them, then asks the SDK for a health service for the paired
 * set. The main test starts that service, reads live usage time twice and then a daily total; the
 * other two check what disposing the SDK or the service does. setUp must reset the devices and
 * dispose any earlier SDK and core before configure. Every asynchronous answer is awaited through
 * a latch with a time limit.
 */
package com.galvemex.mobilesdk.services.health

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import androidx.test.core.app.ApplicationProvider
import com.galvemex.devicestandin.StandInHearingDevices
import com.galvemex.mobilecore.MobileCoreController
import com.galvemex.mobilesdk.GalvemexMobile
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.requiredinterface.Consent
import com.galvemex.mobilesdk.requiredinterface.ConsentObserver
import com.galvemex.mobilesdk.requiredinterface.ConsentProvider
import com.galvemex.mobilesdk.requiredinterface.FittingStateClientConfiguration
import com.galvemex.mobilesdk.requiredinterface.InfoRepository
import com.galvemex.mobilesdk.requiredinterface.LogData
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.requiredinterface.MessageSeverity
import com.galvemex.mobilesdk.requiredinterface.NetworkConfig
import com.galvemex.mobilesdk.requiredinterface.OAuth2ClientCredentialsTokenConfiguration
import com.galvemex.mobilesdk.requiredinterface.RequiredInterface
import com.galvemex.mobilesdk.requiredinterface.UserAgent
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DateInterval
import com.galvemex.mobilesdk.services.common.Result
import com.galvemex.mobilesdk.services.common.ServiceState
import com.galvemex.mobilesdk.services.discovery.DiscoveredDevice
import com.galvemex.mobilesdk.services.discovery.DiscoveryEvent
import mpj.domain.msdk.services.health.HealthDataGroupingMode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The usage time of the stand-in devices, read live through the health service GalvemexMobile builds. */
@RunWith(RobolectricTestRunner::class)
class SdkHealthTest {
    /**
     * Each test instance gets its own started thread, and tearDown quits it; the SDK's handler
     * posts onto this thread's looper.
     */
    private val thread = HandlerThread("sdk").apply { start() }
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val logger = object : Logger {
        // Prints only when the system property sdk.test.log is set, so runs stay quiet unless a
        // developer asks for output.
        override fun logMessage(severity: MessageSeverity, source: String, message: String) { if (System.getProperty("sdk.test.log") != null) println("[$severity] $source: $message") }
        override fun logData(severity: MessageSeverity, source: String, data: Array<LogData>) = Unit
    }
    /** The product info data: the devices support the objects live usage time needs. */
    private val infoRepository = object : InfoRepository {
        // Any item key ending in HiSupportedObjectsMobile gets SUPPORTED_OBJECTS, which lists
        // ChargingPeriods, ChargingPeriodsTimeTable and TimeSinceReboot; every other item is an
        // empty string.
        override fun getInfoItem(productKey: String, productVersion: String, itemKey: String) =
            if (itemKey.endsWith("HiSupportedObjectsMobile")) SUPPORTED_OBJECTS else ""
        override fun getProductVersions(productKey: String) = ArrayList<String>()
    }
    /**
     * The handler given here is the one the SDK runs on; the consent provider reports no consents
     * and ignores observers.
     */
    private val required = RequiredInterface(
        context = context, handler = Handler(thread.looper), infoRepository = infoRepository, logger = logger,
        fittingStateClientConfiguration = object : FittingStateClientConfiguration {
            override val tokenConfiguration = object : OAuth2ClientCredentialsTokenConfiguration {
                override val clientID = "id"
                override val clientSecret = "secret"
                override val tokenServerUrl = "http://127.0.0.1/token"
                override val scopes = ""
                override val timeout = 1.0
            }
            override val apiKey = "key"
            override val fittingStateUrl = "http://127.0.0.1/fittingstate"
            override val pollingInterval = 0.1
            override val singleTimeout = 1.0
            override val totalTimeout = 1.0
        },
        consentProvider = object : ConsentProvider {
            override val consents = emptyList<Consent>()
            override fun registerConsentObserver(listener: ConsentObserver) = Unit
            override fun unregisterConsentObserver(listener: ConsentObserver) = Unit
        },
        networkConfig = object : NetworkConfig { override val userAgent = UserAgent("test", "1", null, null) },
    )

    @Before
    fun setUp() {
        // The device simulation is global, so it is reset first. Each dispose runs inside
        // runCatching, which swallows any error, so setup goes on whether or not an earlier test
        // left an SDK or a core behind.
        StandInHearingDevices.reset()
        runCatching { GalvemexMobile.shared.dispose() }
        runCatching { MobileCoreController.dispose() }
        // Configure comes after both disposals, so the shared SDK the test reads is built fresh
        // from this test's RequiredInterface.
        GalvemexMobile.configure(required)
    }

    @After
    fun tearDown() {
        runCatching { GalvemexMobile.shared.dispose() }
        // quitSafely lets messages already due on the SDK thread run before its looper stops.
        thread.quitSafely()
    }

    /**
     * Turns a callback API into a blocking call. block receives a callback that stores its
     * argument and opens the latch, and the test waits up to 10 seconds, failing with the label
     * what if no answer comes.
     */
    private fun <T> await(what: String, block: ((T) -> Unit) -> Unit): T {
        val latch = CountDownLatch(1)
        var value: T? = null
        block { value = it; latch.countDown() }
        assertTrue(what, latch.await(10, TimeUnit.SECONDS))
        // The countdown happens-before await returns, so the value written on the SDK thread is
        // visible here, and a second callback would only overwrite it. The cast is unchecked
        // because value is declared T? while T is erased at runtime.
        @Suppress("UNCHECKED_CAST") return value as T
    }

    /** Usage time in seconds by serial number, as the health service reads it from the devices now. */
    private fun usageTime(health: HealthService): Map<String, Int> =
        await<Map<DeviceInfo, AsyncResult<UsageTime, SMError>>>("usage time") { done ->
            val request = health.liveValues.getLiveValue<UsageTime>(HealthLiveValuesMetric.USAGE_TIME, null, HealthDataGroupingMode.INDIVIDUAL, done)
            // The immediate Result says whether the request was accepted; the per-device readings
            // arrive later through done.
            assertTrue("$request", request is Result.Success)
        }.entries.associate { (device, result) ->
            assertTrue("$result", result is AsyncResult.Success)
            // Each device's reading must be a success, and keying by serial number lets the map be
            // compared with the devices' own serials.
            device.serialNumber to (result as AsyncResult.Success).result.time
        }

    @Test
    fun usageTimeOfTheStandInsGrowsWhileTheyAreWorn() {
        val sdk = GalvemexMobile.shared
        // Discovery callbacks arrive on the SDK thread, so the list is thread-safe; the latch of
        // two waits up to 5 seconds for both sides.
        val found = CopyOnWriteArrayList<DiscoveredDevice>()
        val bothFound = CountDownLatch(2)
        sdk.getDiscoveryService().start({ event -> if (event is DiscoveryEvent.DeviceDiscovered) { found.add(event.device); bothFound.countDown() } }, null)
        assertTrue(bothFound.await(5, TimeUnit.SECONDS))
        val pairing = sdk.getPairingService()
        assertTrue(await<AsyncResult<Unit, *>>("pairing") { done -> pairing.start(found.toList(), { }, done) } is AsyncResult.Success)

        val health = sdk.getHealthService(pairing.getPairedDevices().value.toSet())
        health.sync.enableSync()
        // Before the service runs, live values are refused.
        val early = health.liveValues.getLiveValue<UsageTime>(HealthLiveValuesMetric.USAGE_TIME, null, HealthDataGroupingMode.INDIVIDUAL) { }
        // Asked before start, the service answers at once with an InvalidRequest failure; the
        // empty callback is not awaited.
        assertTrue("$early", early is Result.Failure && early.error is SMError.InvalidRequest)
        // Both devices come out of the charger now: a new boot cycle starts on each.
        StandInHearingDevices.all.forEach { it.charging = true; it.charging = false }
        val started = await<AsyncResult<Unit, SMError>>("health start") { done -> health.start(done, null) }
        assertTrue("$started", started is AsyncResult.Success)
        val end = System.currentTimeMillis() + 10_000
        // Success from start is not taken to mean RUNNING, so the state is polled every 20 ms for
        // up to 10 seconds.
        while (health.serviceState.value != ServiceState.RUNNING && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(ServiceState.RUNNING, health.serviceState.value)

        // After two seconds of wear, each device's first reading must be at least 2 seconds.
        Thread.sleep(2_000)
        val first = usageTime(health)
        assertEquals(StandInHearingDevices.all.map { it.serialNumber }.toSet(), first.keys)
        // For example, a first reading of 2 requires the reading two seconds later to be at least
        // 3, and never above the device's secondsSinceReboot from the boot cycle the charger
        // toggle started.
        Thread.sleep(2_000)
        val later = usageTime(health)
        StandInHearingDevices.all.forEach { device ->
            assertTrue("$first", first.getValue(device.serialNumber) >= 2)
            assertTrue("$first -> $later", later.getValue(device.serialNumber) >= first.getValue(device.serialNumber) + 1)
            assertTrue("$later", later.getValue(device.serialNumber) <= device.secondsSinceReboot)
        }

        // The live readings are kept: today's total of each device counts them.
        val today = DateInterval(Date(System.currentTimeMillis() - 60_000), Date(System.currentTimeMillis() + 60_000))
        // Each device's total must be at least its first live reading, and the devices must be the
        // same ones the live reading returned, showing that the readings were stored.
        val totals = await<AsyncResult<Map<DeviceInfo, UsageTime>, SMError>>("total") { done ->
            health.statistics.getTotal(HealthStatisticsMetric.USAGE_TIME, today, HealthDataGroupingMode.INDIVIDUAL, done)
        }
        assertTrue("$totals", totals is AsyncResult.Success)
        (totals as AsyncResult.Success).result.forEach { (device, total) ->
            assertTrue("$totals", total.time >= first.getValue(device.serialNumber))
        }
        assertEquals(first.keys, totals.result.keys.map { it.serialNumber }.toSet())
    }

    /** Pairs the stand-ins and returns the health service of the pair. */
    private fun pairedHealthService(sdk: GalvemexMobile): HealthService {
        // Follows the same discovery and pairing path as the main test, without enabling sync or
        // starting the service.
        val found = CopyOnWriteArrayList<DiscoveredDevice>()
        val bothFound = CountDownLatch(2)
        sdk.getDiscoveryService().start({ event -> if (event is DiscoveryEvent.DeviceDiscovered) { found.add(event.device); bothFound.countDown() } }, null)
        assertTrue(bothFound.await(5, TimeUnit.SECONDS))
        val pairing = sdk.getPairingService()
        assertTrue(await<AsyncResult<Unit, *>>("pairing") { done -> pairing.start(found.toList(), { }, done) } is AsyncResult.Success)
        return sdk.getHealthService(pairing.getPairedDevices().value.toSet())
    }

    /** Disposing the SDK disposed no health service, which stayed open after the core was torn down. */
    @Test
    fun disposingTheSdkDisposesItsHealthService() {
        val sdk = GalvemexMobile.shared
        val health = pairedHealthService(sdk)
        // Only the SDK is disposed here; the health service's own disposed flag is expected to
        // follow.
        sdk.dispose()
        assertTrue(health.disposed)
    }

    /** deleteAllData on a disposed service threw on the SDK's thread and never answered. */
    @Test
    fun deletingAllDataOfADisposedServiceReportsAFailure() {
        val health = pairedHealthService(GalvemexMobile.shared)
        // After the service itself is disposed, deleteAllData must still call back within the 10
        // seconds of await, with an InvalidRequest failure.
        health.dispose()
        val deleted = await<AsyncResult<Unit, SMError>>("delete all data") { done -> health.deleteAllData(done) }
        assertTrue("$deleted", deleted is AsyncResult.Failure && deleted.error is SMError.InvalidRequest)
    }

    private companion object {
        /**
         * The XML the info repository returns: three supported objects, named ChargingPeriods,
         * ChargingPeriodsTimeTable and TimeSinceReboot.
         */
        const val SUPPORTED_OBJECTS = "<SupportedObjects>" +
            "<SupportedObject Name=\"ChargingPeriods\"/><SupportedObject Name=\"ChargingPeriodsTimeTable\"/>" +
            "<SupportedObject Name=\"TimeSinceReboot\"/></SupportedObjects>"
    }
}
