/*
 * Exercises the mobile core against the two devices of StandInHearingDevices. The tests cover
 * discovery and pairing of both, connection, object writes and reads, a battery read through
 * MonitoringBridge, a read with no connection, releasing a link, and reconnecting while a released
 * link is still closing. Each test resets StandInHearingDevices, configures MobileCoreController
 * on its own handler thread and disposes it afterwards, so no state carries over between tests.
 * Callbacks arrive on other threads, so the tests wait on CountDownLatch with timeouts. The last
 * test drives BluetoothStackAdapterImpl directly under Robolectric's Bluetooth shadow.
 */
package com.galvemex.mobilecore

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import androidx.test.core.app.ApplicationProvider
import com.galvemex.devicestandin.StandInHearingDevices
import com.galvemex.monitoring.MOBatterystate
import com.galvemex.monitoring.MOInfoAccessPoint
import com.galvemex.monitoring.MOStringResultOrError
import com.galvemex.monitoring.MonitoringBridge
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Drives the two stand-in devices through the mobile core as the SDK does. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the core alone: PediatricApp would configure it first
class StandInDevicesTest {
    private val thread = HandlerThread("mc").apply { start() }
    private val handler = Handler(thread.looper)
    /**
     * Every info lookup answers with no result and an error text, and no product versions are
     * known.
     */
    private val infoAccess = object : InfoAccessPoint {
        override fun getInfoItemString(a: String?, b: String?, c: String?, d: String?, e: String?) = StringResultOrError(null, "none")
        override fun getProductVersions(productKey: String?) = ArrayList<String>()
    }
    private lateinit var core: MobileCoreController

    @Before
    fun setUp() {
        StandInHearingDevices.reset()
        MobileCoreController.configure(ApplicationProvider.getApplicationContext<Context>(), handler, infoAccess)
        core = MobileCoreController.sharedInstance
    }

    @After
    fun tearDown() {
        MobileCoreController.dispose()
        thread.quitSafely()
    }

    /**
     * Waits for two discoveries, pairs each device on the core thread and returns both ordered by
     * fitting side. Callers destructure the result as left and right, and the battery test checks
     * that the first one has the left serial number.
     */
    private fun discoverAndPair(): List<Device> {
        val found = ArrayList<DiscoveredDevice>()
        val discovered = CountDownLatch(2)
        core.deviceDiscoveryService.startDiscovery(object : DeviceDiscoveryService.DiscoveredDeviceListener {
            // Runs on another thread. The test reads found only after the latch has counted down
            // twice.
            override fun onDeviceDiscovered(device: DiscoveredDevice) { found.add(device); discovered.countDown() }
            override fun onDeviceDisappeared(device: DiscoveredDevice) = Unit
            override fun onDeviceButtonPressed(device: DiscoveredDevice) = Unit
            override fun onDiscoveryFailed(reason: DiscoveryFailedReason) = Unit
        })
        assertTrue(discovered.await(5, TimeUnit.SECONDS))
        val paired = ArrayList<Device>()
        val done = CountDownLatch(2)
        found.forEach { d ->
            handler.post {
                core.pairingService.pair(d, object : PairingService.PairingListener {
                    // paired is read only after both successes have counted down, so both devices
                    // are in it.
                    override fun onPairingSuccess(device: Device) { paired.add(device); done.countDown() }
                    override fun onPairingFailed(serialNumber: SerialNumber, reason: PairingService.PairingFailedReason) = Unit
                })
            }
        }
        assertTrue(done.await(5, TimeUnit.SECONDS))
        core.deviceDiscoveryService.stopDiscovery()
        // Both devices of the pair share one binaural group id.
        assertEquals(paired[0].descriptor.binauralGroupId, paired[1].descriptor.binauralGroupId)
        return paired.sortedBy { it.descriptor.fittingSide }
    }

    /**
     * Requests a connection, runs whileConnecting before waiting for onConnected, and returns the
     * handle that releaseConnection needs later. By default the hook does nothing.
     */
    private fun connect(device: Device, whileConnecting: () -> Unit = {}): ClientHandle {
        val connected = CountDownLatch(1)
        val observer = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConnectionManager.ConnectionObserver::class.java)) { _, m, _ ->
            if (m.name == "onConnected") connected.countDown(); null
        } as ConnectionManager.ConnectionObserver
        val options = OpenOptions(
            OpenOptions.ConnectionMode.Standard, 20, 11, false,
            OpenOptions.ConnectionObject(0, 10, 10, OpenOptions.ConfidentialityLevel.HealthData, OpenOptions.IntegrityLevel.PersistentDenialOfService),
            false, false, true,
        )
        val handle = device.requestConnection(options, observer)
        // Running the hook after the request lets a test free something the new connection is
        // waiting behind.
        whileConnecting()
        assertTrue(connected.await(5, TimeUnit.SECONDS))
        return handle
    }

    @Test
    fun discoverPairConnectWriteAndReadBattery() {
        val (left, right) = discoverAndPair()
        assertEquals(StandInHearingDevices.left.serialNumber, left.descriptor.serialNumber)
        connect(left)
        connect(right)

        val volumeObject = ObjectId(0x0101)
        // A write returns null when it succeeds and a failure reason otherwise. The read below
        // must return the byte just written.
        assertNull(left.write(listOf(ObjectMessage(volumeObject, null, ObjectPayload(byteArrayOf(3))))))
        val read = left.read(listOf(ObjectRequest(volumeObject)))
        assertNull(read.communicationFailureReason)
        assertArrayEquals(byteArrayOf(3), read.response.single().content.content)

        var battery: Map<String, MOBatterystate>? = null
        val batteryRead = CountDownLatch(1)
        // The proxy delegate reacts only to didReadBatteryState, whose first argument maps serial
        // numbers to battery states. Every other callback returns null.
        val delegate = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MonitoringBridge.MonitoringDelegate::class.java)) { _, m, args ->
            @Suppress("UNCHECKED_CAST")
            if (m.name == "didReadBatteryState") { battery = args[0] as Map<String, MOBatterystate>; batteryRead.countDown() }
            null
        } as MonitoringBridge.MonitoringDelegate
        val info = object : MOInfoAccessPoint() {
            override fun getInfoItemString(p: String, v: String, b: String, k: String) = MOStringResultOrError(null, "none")
        }
        // The bridge holds both devices before readBatterystate, so one callback reports them
        // together in a single map.
        MonitoringBridge(delegate, handler, info).apply { storeDevicesForMonitoring(left, right) }.readBatterystate()
        assertTrue(batteryRead.await(5, TimeUnit.SECONDS))
        // Each side's percentage is looked up by that device's own serial number.
        assertEquals(80, battery!![left.descriptor.serialNumber]!!.percentage)
        assertEquals(75, battery!![right.descriptor.serialNumber]!!.percentage)
    }

    @Test
    fun readingWithoutConnectionFailsWithNotConnected() {
        val (left, _) = discoverAndPair()
        // The device is paired but never connected, so a read must report NotConnected rather than
        // a response.
        val result = left.read(listOf(ObjectRequest(ObjectId(1))))
        assertEquals(CommunicationFailureReason.NotConnected, result.communicationFailureReason)
    }

    @Test
    fun releasedConnectionClosesTheLink() {
        val (left, _) = discoverAndPair()
        val handle = connect(left)
        left.releaseConnection(handle, 0)
        val closed = CountDownLatch(1)
        // Polls every 50 ms until the link drops. The latch is never counted down, so await acts
        // only as a sleep.
        while (StandInHearingDevices.left.connected && closed.count > 0) closed.await(50, TimeUnit.MILLISECONDS)
        assertEquals(false, StandInHearingDevices.left.connected)
        // Once the link is closed, even an empty write fails with NotConnected.
        assertEquals(CommunicationFailureReason.NotConnected, left.write(emptyList()))
    }

    /** A connection requested while the released link still closes got that link's late disconnect and never connected. */
    @Test
    fun connectionRequestedWhileTheReleasedLinkClosesConnects() {
        val (left, _) = discoverAndPair()
        val handle = connect(left)
        // An object notification holds the radio, so the link's disconnect waits behind it.
        val radioHeld = CountDownLatch(1)
        val radioFree = CountDownLatch(1)
        // The observer blocks inside the notification until radioFree opens, holding the radio for
        // as long as it waits.
        left.registerObserver(setOf(ObjectId(0x0101)), ObjectNotifier.ObjectObserver { _, _ -> radioHeld.countDown(); radioFree.await(5, TimeUnit.SECONDS) })
        assertNull(left.write(listOf(ObjectMessage(ObjectId(0x0101), null, ObjectPayload(byteArrayOf(1))))))
        assertTrue(radioHeld.await(5, TimeUnit.SECONDS))
        // The release happens while the radio is held, so the link's disconnect stays queued
        // behind the notification.
        left.releaseConnection(handle, 0)
        val released = CountDownLatch(1)
        // Handler messages run in order, so once this marker runs, the core thread has handled
        // everything queued before it.
        handler.post { released.countDown() }
        assertTrue(released.await(5, TimeUnit.SECONDS))
        // Freeing the radio only after the new request lets the old link's disconnect arrive while
        // the new connection is pending. connect must still receive onConnected.
        connect(left) { radioFree.countDown() }
        assertEquals(true, StandInHearingDevices.left.connected)
    }

    /** A BLE scan asked for while Bluetooth was off kept its callback, so every later scan was refused as ongoing. */
    @Test
    fun bleScanAskedForWhileBluetoothIsOffStartsOnceItIsOn() {
        // Grants BLUETOOTH_CONNECT so the adapter calls made below are permitted.
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions("android.permission.BLUETOOTH_CONNECT")
        val log = object : LogService {
            override fun debug(tag: String, msg: String) = Unit
            override fun error(tag: String, msg: String) = Unit
            override fun info(tag: String, msg: String) = Unit
            override fun warning(tag: String, msg: String) = Unit
        }
        val stack = BluetoothStackAdapterImpl(log, ApplicationProvider.getApplicationContext(), Any())
        val errors = ArrayList<String>()
        // Collects the reason text of each error the adapter reports.
        val error = BluetoothStackAdapterError { _, reason -> errors.add(reason) }
        val scan = object : BleScanCallback {
            override fun onBleScanFailed(error: BleScanError) = Unit
            override fun onBleScanResult(result: BleScanResult) = Unit
        }
        // With BLE scanning not always available, turning Bluetooth off leaves the adapter without
        // an LE scanner.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBleScanAlwaysAvailable(false)
        BluetoothAdapter.getDefaultAdapter().disable()
        // The first scan, requested while Bluetooth is off, reports the missing scanner.
        stack.startBleScan(scan, error)
        BluetoothAdapter.getDefaultAdapter().enable()
        // After enable, the second scan must start with no further error, so exactly one message
        // is expected.
        stack.startBleScan(scan, error)
        assertEquals(listOf("nativeBluetoothLeScanner is null"), errors)
    }
}
