/*
 * Drives a remote control built by HardwareRemoteControlFactory against StandInHearingDevices,
 * with the core working on one HandlerThread and the remote control on another. Each device test
 * pairs both discovered devices, connects the sides it needs, initializes the remote control and
 * waits until it is in sync with an active preset. It then changes values through that preset and
 * polls StandInHearingDevices until they land. Every read and write of the remote control goes
 * through onRc, so it runs on the rc handler in turn with the remote control's own posted work.
 * The last test checks DataStoreImpl sub-stores on their own.
 */
package com.galvemex.remotecontrol

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import androidx.test.core.app.ApplicationProvider
import com.galvemex.devicestandin.StandInHearingDevices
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
import com.galvemex.remotecontrol.implementation.remotecontrol.DataStoreImpl
import com.galvemex.remotecontrol.fittingstateclient.clientlibrary.OAuth2ClientCredentialsTokenConfiguration
import com.galvemex.remotecontrol.fittingstateclient.fittingstateclient.FittingStateClientConfiguration
import com.galvemex.remotecontrol.interfacemodel.RemoteControl
import com.galvemex.remotecontrol.interfacemodel.RemoteControlModelState
import com.galvemex.remotecontrol.interfacemodel.common.SideRelated
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.Preset
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Volume, mute and program of the stand-in devices, set through the remote control as the SDK builds it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the core alone: PediatricApp would configure it first
class RemoteControlTest {
    private val mcThread = HandlerThread("mc").apply { start() }
    private val mcHandler = Handler(mcThread.looper)
    private val rcThread = HandlerThread("rc").apply { start() }
    private val rcHandler = Handler(rcThread.looper)
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var core: MobileCoreController
    private lateinit var remoteControl: RemoteControl

    @Before
    fun setUp() {
        // Called before the core is configured, so the reset comes before the core first sees the
        // devices.
        StandInHearingDevices.reset()
        // Every info item answers with a null result and "none", and every product key with an
        // empty version list.
        MobileCoreController.configure(context, mcHandler, object : InfoAccessPoint {
            override fun getInfoItemString(a: String?, b: String?, c: String?, d: String?, e: String?) = StringResultOrError(null, "none")
            override fun getProductVersions(productKey: String?) = ArrayList<String>()
        })
        core = MobileCoreController.sharedInstance
        val token = OAuth2ClientCredentialsTokenConfiguration(1.0, "", "", "", "")
        // Of the lambdas, only the fourth and fifth hand over real objects, the shared core and
        // the rc handler; the others return nothing, an empty string or a configuration built from
        // the token above.
        remoteControl = HardwareRemoteControlFactory().create(
            { _, _, _ -> }, { _, _, _, _, _ -> "" }, { FittingStateClientConfiguration(token, 1.0, 1.0, 1.0, "", "", "") },
            { core }, { rcHandler }, context,
        )
    }

    @After
    fun tearDown() {
        // The core is disposed first; quitSafely then stops each looper after the messages already
        // due have run.
        MobileCoreController.dispose()
        mcThread.quitSafely()
        rcThread.quitSafely()
    }

    /**
     * Runs block on the rc thread and waits at most 5 s for it. runCatching carries any exception
     * back, so getOrThrow rethrows it on the test thread. result is set before countDown, so it is
     * non-null once await returns true.
     */
    private fun <T> onRc(block: () -> T): T {
        var result: Result<T>? = null
        val done = CountDownLatch(1)
        rcHandler.post { result = runCatching(block); done.countDown() }
        assertTrue(done.await(5, TimeUnit.SECONDS))
        return result!!.getOrThrow()
    }

    /**
     * Polls condition through onRc every 20 ms and fails once 5 s have passed with it still false;
     * a single poll can itself wait up to 5 s in onRc.
     */
    private fun awaitTrue(what: String, condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 5000
        while (!onRc(condition)) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < until)
            Thread.sleep(20)
        }
    }

    private fun pairBoth(): List<Device> {
        val found = ArrayList<DiscoveredDevice>()
        val discovered = CountDownLatch(2)
        core.deviceDiscoveryService.startDiscovery(object : DeviceDiscoveryService.DiscoveredDeviceListener {
            override fun onDeviceDiscovered(device: DiscoveredDevice) { found.add(device); discovered.countDown() }
            override fun onDeviceDisappeared(device: DiscoveredDevice) = Unit
            override fun onDeviceButtonPressed(device: DiscoveredDevice) = Unit
            override fun onDiscoveryFailed(reason: DiscoveryFailedReason) = Unit
        })
        assertTrue(discovered.await(5, TimeUnit.SECONDS))
        val paired = ArrayList<Device>()
        val done = CountDownLatch(2)
        // Pairing is posted so pair runs on the core's thread. The latch of 2 needs both pairings
        // to succeed, since onPairingFailed counts nothing and leaves the wait to time out.
        found.forEach { d ->
            mcHandler.post {
                core.pairingService.pair(d, object : PairingService.PairingListener {
                    override fun onPairingSuccess(device: Device) { paired.add(device); done.countDown() }
                    override fun onPairingFailed(serialNumber: SerialNumber, reason: PairingService.PairingFailedReason) = Unit
                })
            }
        }
        assertTrue(done.await(5, TimeUnit.SECONDS))
        core.deviceDiscoveryService.stopDiscovery()
        // Callers destructure the result as (left, right), so this sort by descriptor.fittingSide
        // decides which device each name gets.
        return paired.sortedBy { it.descriptor.fittingSide }
    }

    private fun connect(device: Device): Int {
        val connected = CountDownLatch(1)
        // A dynamic proxy implements ConnectionObserver without writing out each method: only a
        // call named onConnected counts down, and every call returns null.
        val observer = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConnectionManager.ConnectionObserver::class.java)) { _, m, _ ->
            if (m.name == "onConnected") connected.countDown(); null
        } as ConnectionManager.ConnectionObserver
        val options = OpenOptions(
            OpenOptions.ConnectionMode.Standard, 20, 11, false,
            OpenOptions.ConnectionObject(0, 10, 10, OpenOptions.ConfidentialityLevel.HealthData, OpenOptions.IntegrityLevel.PersistentDenialOfService),
            false, false, true,
        )
        val handle = device.requestConnection(options, observer)
        assertTrue(connected.await(5, TimeUnit.SECONDS))
        return handle
    }

    /** Initializes the remote control as the SDK does and waits for the active preset. */
    private fun initialize(left: Pair<Device, Int>, right: Pair<Device, Int>): Preset {
        onRc { remoteControl.initialize(SideRelated.Individual(left, right), null) }
        awaitTrue("active preset") {
            // any passes once one side is READY_AND_IN_SYNC_WITH_HD, so the wait also ends when
            // only the left side is connected; the active preset must be there too, because the
            // return below dereferences it with !!.
            remoteControl.modelState.any(RemoteControlModelState.READY_AND_IN_SYNC_WITH_HD) && remoteControl.presetKit?.value?.active != null
        }
        return onRc { remoteControl.presetKit!!.value!!.active!! }
    }

    @Test
    fun setsVolumeMuteAndProgramOnBothDevices() {
        val (left, right) = pairBoth()
        val active = initialize(left to connect(left), right to connect(right))
        assertEquals(StandInHearingDevices.left.activeProgramId, active.id)
        val stepsLeft = onRc { active.vcVolume!!.level.lvalue!!.range.numSteps }
        assertEquals(16, stepsLeft)

        // Both sides change in one doWithNotificationsDelayed block; the wait expects the values
        // 5.0 and -3.0 as device volumes 5 and -3.
        onRc { active.vcVolume!!.doWithNotificationsDelayed { it.level.lvalue!!.value = 5.0; it.level.rvalue!!.value = -3.0 } }
        awaitTrue("volume") { StandInHearingDevices.left.volume == 5 && StandInHearingDevices.right.volume == -3 }

        onRc { active.mute!!.level.lvalue!!.muted = true }
        awaitTrue("mute") { StandInHearingDevices.left.muted }
        assertFalse(StandInHearingDevices.right.muted)

        // Activating preset 2 must move the kit's active preset and set program 2 on both devices.
        onRc { remoteControl.presetKit!!.value!!.presets.first { it.id == 2 }.activate(false) }
        awaitTrue("program") { remoteControl.presetKit?.value?.active?.id == 2 }
        assertEquals(2, StandInHearingDevices.left.activeProgramId)
        assertEquals(2, StandInHearingDevices.right.activeProgramId)
        // The program the kit left is no longer the one that sends its modifiers.
        onRc { active.vcVolume!!.level.lvalue!!.value = 1.0 }
        awaitTrue("new active preset shows the volume") { remoteControl.presetKit?.value?.active?.vcVolume?.level?.lvalue?.value == 5.0 }
        assertEquals(5, StandInHearingDevices.left.volume)
    }

    @Test
    fun anAutomaticPresetHasItsAutomatFromTheStart() {
        val (left, right) = pairBoth()
        // The check follows initialize directly, with no activation in between.
        initialize(left to connect(left), right to connect(right))
        // The TV preset is automatic but not active, so the core reports it only in the list.
        assertNotNull(onRc { remoteControl.presetKit!!.value!!.presets.first { it.id == 3 }.automat })
    }

    @Test
    fun onlyTheConnectedSideIsControlled() {
        val (left, right) = pairBoth()
        // The right side gets -1 in place of a handle and is never connected, so its model state
        // is null and its volume value is absent.
        val active = initialize(left to connect(left), right to -1)
        assertEquals(SideRelated.Individual(RemoteControlModelState.READY_AND_IN_SYNC_WITH_HD, null), onRc { remoteControl.modelState })
        assertNull(onRc { active.vcVolume!!.level.rvalue })

        onRc { active.vcVolume!!.level.lvalue!!.value = 4.0 }
        awaitTrue("left volume") { StandInHearingDevices.left.volume == 4 }
        assertEquals(0, StandInHearingDevices.right.volume)
    }

    @Test
    fun aNestedSubStoreKeepsItsValuesApartFromATopLevelOneOfTheSameName() {
        val store = DataStoreImpl(context)
        val nested = store.getSubStore("a").getSubStore("b")
        val topLevel = store.getSubStore("b")
        // Both stores write "k" and "f" with different values, and the top-level writes come last;
        // had they reached the nested store, its reads would give "top" and 2.
        nested.setString("k", "nested")
        nested.setLargeBinary("f", byteArrayOf(1))
        topLevel.setString("k", "top")
        topLevel.setLargeBinary("f", byteArrayOf(2))
        assertEquals("nested", nested.getString("k", ""))
        assertEquals(1.toByte(), nested.getLargeBinary("f", ByteArray(0)).single())
    }
}
