/*
 * Runs a whole health sync against the left device of StandInHearingDevices through the mobile
 * core and an in-memory Room database, then reads the stored logs back as usage and step
 * statistics. setUp resets the device, writes its fitting id, boot state and empty logging
 * objects, configures MobileCoreController on its own handler thread, and swaps the in-memory
 * database into HealthDatabaseHelper by reflection. The main test then discovers, pairs and
 * connects the device, builds HealthComponent on the health thread, and syncs twice: once to set
 * the start positions and once after new logs are written. A second test checks that the shared
 * sync progress state returns to IDLE when the work run between states throws.
 */
package com.galvemex.health

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.generated.BatteryChargingStateDeviceObject
import com.galvemex.communicationtypes.generated.BootCycleId
import com.galvemex.communicationtypes.generated.BootCycleIdDeviceObject
import com.galvemex.communicationtypes.generated.ChargingPeriods
import com.galvemex.communicationtypes.generated.ChargingPeriodsDeviceObject
import com.galvemex.communicationtypes.generated.ChargingState
import com.galvemex.communicationtypes.generated.ChargingStateBox
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.FittingId
import com.galvemex.communicationtypes.generated.FittingIdDeviceObject
import com.galvemex.communicationtypes.generated.IntervalLogging
import com.galvemex.communicationtypes.generated.IntervalLoggingDeviceObject
import com.galvemex.communicationtypes.generated.IntervalLoggingStepCount
import com.galvemex.communicationtypes.generated.IntervalLoggingStepCountTableDeviceObject
import com.galvemex.communicationtypes.generated.IntervalLoggingTime
import com.galvemex.communicationtypes.generated.IntervalLoggingTimeTableDeviceObject
import com.galvemex.communicationtypes.generated.PhoneEarSide
import com.galvemex.communicationtypes.generated.PhoneEarSideDeviceObject
import com.galvemex.communicationtypes.generated.TimeInSeconds
import com.galvemex.communicationtypes.generated.TimeSinceRebootDeviceObject
import com.galvemex.communicationtypes.generated.UsagePeriods
import com.galvemex.communicationtypes.generated.UsagePeriodsDeviceObject
import com.galvemex.communicationtypes.generated.UsagePeriodsTime
import com.galvemex.communicationtypes.generated.UsagePeriodsTimeTableDeviceObject
import com.galvemex.communicationtypes.generated.getRawName
import com.galvemex.communicationtypes.semantictypes.TimeStampGuid
import com.galvemex.devicestandin.StandInHearingDevices
import com.galvemex.health.analytics.HealthAnalyticsConsent
import com.galvemex.health.analytics.HealthAnalyticsConsentObserver
import com.galvemex.health.analytics.HealthAnalyticsConsentProvider
import com.galvemex.health.analytics.HealthAnalyticsLogger
import com.galvemex.health.common.DateInterval
import com.galvemex.health.common.Result
import com.galvemex.health.component.HealthComponent
import com.galvemex.health.component.service.sync.state.SharedSyncProgressStateManager
import com.galvemex.health.component.service.sync.state.SyncProgressState
import com.galvemex.health.component.service.sync.state.executeBetweenStates
import com.galvemex.health.db.HealthDatabase
import com.galvemex.health.db.HealthDatabaseHelper
import com.galvemex.health.device.HealthDevice
import com.galvemex.health.features.HealthInfoAccess
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.log.HealthLogs
import com.galvemex.health.model.log.StepCount
import com.galvemex.health.model.log.WearingTime
import com.galvemex.mobilecore.ConnectionManager
import com.galvemex.mobilecore.Device
import com.galvemex.mobilecore.DeviceDiscoveryService
import com.galvemex.mobilecore.DiscoveredDevice
import com.galvemex.mobilecore.DiscoveryFailedReason
import com.galvemex.mobilecore.InfoAccessPoint
import com.galvemex.mobilecore.MobileCoreController
import com.galvemex.mobilecore.OpenOptions
import com.galvemex.mobilecore.PairingService
import com.galvemex.mobilecore.SerialNumber
import com.galvemex.mobilecore.StringResultOrError
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.util.Date
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * A sync reads the usage periods and step counts the stand-in device logged into an in-memory
 * health database, and the statistics read them back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the core alone: PediatricApp would configure it first
class HealthSyncTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The mobile core and the health component each get their own handler thread. The test thread
     * can then block on latches while their callbacks run.
     */
    private val coreThread = HandlerThread("mc").apply { start() }
    private val coreHandler = Handler(coreThread.looper)
    private val healthThread = HandlerThread("health").apply { start() }
    private val healthHandler = Handler(healthThread.looper)
    /**
     * Shared state of StandInHearingDevices, reset in setUp. put and log write the objects this
     * device serves into its objects map.
     */
    private val device = StandInHearingDevices.left
    private lateinit var database: HealthDatabase
    private lateinit var component: HealthComponent

    /**
     * These ids are listed in the SupportedObjects XML that infoAccess returns. The charging,
     * usage-period and interval-logging objects and tables are all in the list.
     */
    private val supportedObjects = listOf(
        DeviceObjectId.CHARGING_PERIODS, DeviceObjectId.CHARGING_PERIODS_TIME_TABLE,
        DeviceObjectId.USAGE_PERIODS, DeviceObjectId.USAGE_PERIODS_TIME_TABLE,
        DeviceObjectId.INTERVAL_LOGGING, DeviceObjectId.INTERVAL_LOGGING_TIME_TABLE,
        DeviceObjectId.INTERVAL_LOGGING_STEP_COUNT_TABLE,
    )

    private val infoAccess = object : HealthInfoAccess {
        // Whatever product key is asked for, answers with the part of the device's productId after
        // the first ';'.
        override fun getProductVersions(productKey: String) = listOf(device.productId.substringAfter(';'))
        // Ignores every key and returns one SupportedObject element per id in supportedObjects,
        // named by its raw name and wrapped in a SupportedObjects root.
        override fun getInfoItemXml(productKey: String, productVersion: String, baseProductVersion: String?, itemKey: String) =
            supportedObjects.joinToString("", "<SupportedObjects>", "</SupportedObjects>") {
                "<SupportedObject Name=\"${getRawName(it)}\"/>"
            }
    }

    private fun put(deviceObject: DeviceObject) {
        // Stores the serialized bytes under the object's numeric id value, replacing anything
        // stored there before.
        device.objects[deviceObject.id.value] = deviceObject.serialize().toByteArray()
    }

    /** The device's logs: [usage] periods and [steps] intervals, sequence numbers from 1. */
    private fun log(usage: List<UsagePeriodsTime>, intervals: List<IntervalLoggingTime>, steps: List<IntervalLoggingStepCount>) {
        // newestSeqNo is the list size and oldestSeqNo is 1, so an empty list gives newest 0 and
        // oldest 1. Each table starts at offset 1 to line up with sequence number 1.
        put(UsagePeriodsDeviceObject(UsagePeriods(newestSeqNo = usage.size, oldestSeqNo = 1, arrayElementCount = 10)))
        put(UsagePeriodsTimeTableDeviceObject(usage.toTypedArray(), offset = 1))
        put(IntervalLoggingDeviceObject(IntervalLogging(newestSeqNo = intervals.size, oldestSeqNo = 1, arrayElementCount = 10)))
        put(IntervalLoggingTimeTableDeviceObject(intervals.toTypedArray(), offset = 1))
        // The step table uses the same offset 1 as the interval time table, so step entry n sits
        // beside interval entry n.
        put(IntervalLoggingStepCountTableDeviceObject(steps.toTypedArray(), offset = 1))
    }

    @Before
    fun setUp() {
        StandInHearingDevices.reset()
        put(FittingIdDeviceObject(FittingId(TimeStampGuid(1_700_000_000L, 1))))
        device.phoneEar = true
        device.bootCycleId = BOOT_CYCLE
        // Places the boot TIME_SINCE_BOOT seconds, one hour, before now. The usage assertion later
        // expects about that much discharging time.
        device.bootedAtMillis = System.currentTimeMillis() - TIME_SINCE_BOOT * 1000
        // No charging periods: newest 0 with oldest 1, the same shape log writes for empty lists.
        put(ChargingPeriodsDeviceObject(ChargingPeriods(newestSeqNo = 0, oldestSeqNo = 1, arrayElementCount = 10)))
        // All logs start empty, so the first sync has nothing to read and only records where
        // reading starts.
        log(emptyList(), emptyList(), emptyList())

        // The core's own info lookups all answer with no result and an error text, and report no
        // product versions.
        MobileCoreController.configure(context, coreHandler, object : InfoAccessPoint {
            override fun getInfoItemString(a: String?, b: String?, c: String?, d: String?, e: String?) = StringResultOrError(null, "none")
            override fun getProductVersions(productKey: String?) = ArrayList<String>()
        })
        // allowMainThreadQueries lets the test thread call the step count DAO directly at the end
        // of the sync test.
        database = Room.inMemoryDatabaseBuilder(context, HealthDatabase::class.java).allowMainThreadQueries().build()
        // Reflection replaces the helper object's private healthDatabase field with this in-memory
        // instance. It runs in setUp, before any HealthComponent is built.
        HealthDatabaseHelper::class.java.getDeclaredField("healthDatabase").apply { isAccessible = true }
            .set(HealthDatabaseHelper, database)
    }

    @After
    fun tearDown() {
        // The component exists only if a test built it. The check keeps tearDown from touching an
        // uninitialized lateinit in aFailedSyncLeavesTheProgressIdle.
        if (::component.isInitialized) component.dispose()
        database.close()
        MobileCoreController.dispose()
        // quitSafely handles messages that are already due and then stops the looper, for both
        // threads.
        coreThread.quitSafely()
        healthThread.quitSafely()
    }

    /**
     * Discovers the left device by serial number, pairs it on the core thread, stops discovery and
     * opens a connection. Each step waits up to 5 seconds on its own latch, and the connected
     * Device is returned.
     */
    private fun connectedLeftDevice(): Device {
        val core = MobileCoreController.sharedInstance
        val found = CountDownLatch(1)
        var discovered: DiscoveredDevice? = null
        core.deviceDiscoveryService.startDiscovery(object : DeviceDiscoveryService.DiscoveredDeviceListener {
            override fun onDeviceDiscovered(device: DiscoveredDevice) {
                // Other discovered devices are ignored, so only a matching serial number stores
                // the device and opens the latch.
                if (device.descriptor.serialNumber == this@HealthSyncTest.device.serialNumber) { discovered = device; found.countDown() }
            }
            override fun onDeviceDisappeared(device: DiscoveredDevice) = Unit
            override fun onDeviceButtonPressed(device: DiscoveredDevice) = Unit
            override fun onDiscoveryFailed(reason: DiscoveryFailedReason) = Unit
        })
        assertTrue(found.await(5, TimeUnit.SECONDS))
        var paired: Device? = null
        val pairing = CountDownLatch(1)
        // pair is posted to the core handler so that it runs on the core's thread.
        coreHandler.post {
            core.pairingService.pair(discovered!!, object : PairingService.PairingListener {
                override fun onPairingSuccess(device: Device) { paired = device; pairing.countDown() }
                override fun onPairingFailed(serialNumber: SerialNumber, reason: PairingService.PairingFailedReason) = Unit
            })
        }
        assertTrue(pairing.await(5, TimeUnit.SECONDS))
        core.deviceDiscoveryService.stopDiscovery()
        val connected = CountDownLatch(1)
        // A dynamic proxy implements the observer without naming its methods. It counts down only
        // on onConnected and returns null from every call.
        val observer = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConnectionManager.ConnectionObserver::class.java)) { _, m, _ ->
            if (m.name == "onConnected") connected.countDown(); null
        } as ConnectionManager.ConnectionObserver
        val options = OpenOptions(
            OpenOptions.ConnectionMode.Standard, 20, 11, false,
            OpenOptions.ConnectionObject(0, 10, 10, OpenOptions.ConfidentialityLevel.HealthData, OpenOptions.IntegrityLevel.PersistentDenialOfService),
            false, false, true,
        )
        paired!!.requestConnection(options, observer)
        assertTrue(connected.await(5, TimeUnit.SECONDS))
        return paired!!
    }

    /**
     * Starts a sync with the argument 25 and blocks until its callback hands over the result for
     * each device, failing if none arrives within 10 seconds.
     */
    private fun sync(): Map<DeviceInfo, Result<HealthLogs>> {
        var result: Map<DeviceInfo, Result<HealthLogs>>? = null
        val done = CountDownLatch(1)
        component.dataSyncService.sync(25) { result = it; done.countDown() }
        assertTrue(done.await(10, TimeUnit.SECONDS))
        return result!!
    }

    @Test
    fun syncedLogsAreStoredAndReadBackAsStatistics() {
        val healthDevice = object : HealthDevice {
            // connectedLeftDevice runs while this object is built, so the device is connected
            // before the component ever sees it.
            override val mcDevice = connectedLeftDevice()
            override val contextId: UUID = UUID.randomUUID()
        }
        // The component belongs to its handler's thread and is built there.
        val built = CountDownLatch(1)
        healthHandler.post { component = HealthComponent(
            context, healthHandler,
            setOf(healthDevice),
            infoAccess,
            healthAnalyticsLogger = object : HealthAnalyticsLogger {
                override fun logEvent(event: String, params: Map<String, String>) = Unit
                override fun logPayload(payload: String) = Unit
            },
            healthAnalyticsConsentProvider = object : HealthAnalyticsConsentProvider {
                override val consents = emptyList<HealthAnalyticsConsent>()
                override fun registerConsentObserver(observer: HealthAnalyticsConsentObserver) = Unit
                override fun unregisterConsentObserver(observer: HealthAnalyticsConsentObserver) = Unit
            },
        ); built.countDown() }
        // The component is assigned on the health thread. The latch makes that write visible to
        // the test thread before the test uses it.
        assertTrue(built.await(10, TimeUnit.SECONDS))
        // The first sync enables the device and takes the device's read positions as the start.
        sync()

        // Two usage periods and two logging intervals in the current boot cycle, and one step
        // entry per interval.
        log(
            usage = listOf(UsagePeriodsTime(BOOT_CYCLE, 600, 300), UsagePeriodsTime(BOOT_CYCLE, 1200, 600)),
            intervals = listOf(IntervalLoggingTime(BOOT_CYCLE, 600, 300), IntervalLoggingTime(BOOT_CYCLE, 1200, 600)),
            steps = listOf(IntervalLoggingStepCount(10, 20, 30), IntervalLoggingStepCount(1, 2, 3)),
        )
        // single() also checks that exactly one device took part in the sync.
        val synced = sync().entries.single()
        assertEquals(device.serialNumber, synced.key.serialNumber)
        // The result's string form serves as the failure message, so a failed sync shows why it
        // failed.
        assertTrue(synced.value.toString(), synced.value is Result.Success)

        // A window from one day before now to one day after, so logs stored during this test fall
        // inside it.
        val today = DateInterval(Date(System.currentTimeMillis() - DAY), Date(System.currentTimeMillis() + DAY))
        // isCombined = false asks for figures per device, and the single() below expects the one
        // device.
        val usage = component.healthService.total<WearingTime>(MetricType.USAGE_TIME, today, isCombined = false)
        // Usage time counts the whole discharging time of the boot cycle, the current one included.
        val usageSeconds = (usage as Result.Success).result.values.single().intValue.toLong()
        // TIME_SINCE_BOOT is 3600 seconds. The 10-second slack covers the time that passes between
        // setUp and this query.
        assertTrue("$usageSeconds", usageSeconds in TIME_SINCE_BOOT..TIME_SINCE_BOOT + 10)
        val steps = component.healthService.total<StepCount>(MetricType.STEP_COUNT, today, isCombined = false)
        // 66 is the sum over both step entries: 10 + 20 + 30 = 60 and 1 + 2 + 3 = 6.
        assertEquals(66, (steps as Result.Success).result.values.single().intValue)
        // Two stored rows for the device, one for each step entry synced.
        assertEquals(2, runBlocking { database.stepCountDao().getStepCount(listOf(device.serialNumber)) }.size)
    }

    @Test
    fun aFailedSyncLeavesTheProgressIdle() {
        // The state stayed IN_PROGRESS after a failing sync, and every later sync was refused.
        val progress = SharedSyncProgressStateManager.newInstance(healthHandler)
        // The block throws inside executeBetweenStates. runCatching absorbs the error so the state
        // can still be checked afterwards.
        runBlocking { runCatching { progress.executeBetweenStates { error("storage failed") } } }
        assertEquals(SyncProgressState.IDLE, progress.syncProgressState.value)
    }

    private companion object {
        const val BOOT_CYCLE = 5L
        const val TIME_SINCE_BOOT = 3600L
        /**
         * One day in milliseconds, used to widen the statistics query window on both sides of now.
         */
        const val DAY = 24 * 3600 * 1000L
    }
}
