/*
 * Tests discovery, pairing and remote control against the StandInHearingDevices, using a
 * MobileCoreController configured directly rather than through the shared SDK. setUp resets the
 * devices, disposes any earlier core and configures a new one on a dedicated HandlerThread. The
 * lazily built storage and remote-control factory read that core, so they may only be touched
 * after setUp. discoverAndPair is the common first step: it builds a discovery service and a
 * pairing service, waits for both sides and pairs them. The tests then drive removal, program and
 * volume changes or a custom program rename, and check the devices' own state. The last test
 * instead builds the app's whole facade from its module, which configures the core itself.
 */
package com.galvemex.mobilesdk.services.pairing

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import androidx.test.core.app.ApplicationProvider
import com.galvemex.devicestandin.StandInHearingDevices
import com.galvemex.mobilecore.InfoAccessPoint
import com.galvemex.mobilecore.MobileCoreController
import com.galvemex.mobilecore.StringResultOrError
import com.galvemex.mobilesdk.common.Side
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
import com.galvemex.mobilesdk.requiredinterface.internal.InfoRepositoryForwardCompatibilityDecorator
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.internal.MCPairedDeviceSerializer
import com.galvemex.mobilesdk.services.common.internal.PairedDeviceStorage
import com.galvemex.mobilesdk.services.discovery.DiscoveredDevice
import com.galvemex.mobilesdk.services.discovery.DiscoveryEvent
import com.galvemex.mobilesdk.services.discovery.internal.DiscoveryServiceImpl
import com.galvemex.mobilesdk.services.pairing.internal.PairingServiceImpl
import com.galvemex.mobilesdk.services.remotecontrol.internal.RemoteControlFactory
import com.galvemex.mobilesdk.services.remotecontrol.internal.BasicRemoteControlServiceImpl
import com.galvemex.mobilesdk.services.remotecontrol.Program
import com.galvemex.mobilesdk.common.SideRelatedPair
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.devicestandin.StandInHearingDevices.left as standInLeft
import com.galvemex.devicestandin.StandInHearingDevices.right as standInRight
import app.logging2.Logger2
import app.program.ProgramController
import datalake.DataLake
import devices.HearingDevice
import devices.HiPair
import event.AsyncResultEvent
import event.Event2
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import android.app.Application
import device.events.DeviceEvent
import event.ValueEvent
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import mpj.data.di.SdkModule
import mpj.data.network.UserAgentProvider
import mpj.msdk.impl.pairing.PairingGateway
import mpj.domain.msdk.common.Side.LEFT
import mpj.domain.msdk.common.Side.RIGHT
import mpj.sdk.api.common.awaitStopResult
import mpj.sdk.api.common.leftDevice
import mpj.sdk.api.common.startAsFlow
import sdk.HealthSdk
import com.galvemex.devicestandin.StandInHearingDevice
import com.galvemex.devicestandin.StandInProgram
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The SDK's discovery and pairing services find and pair the two stand-in devices through the core. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the core alone: PediatricApp would configure it first
class SdkPairingTest {
    /**
     * One started thread per test instance, quit in tearDown; every handler-based service in this
     * class posts onto it.
     */
    private val thread = HandlerThread("sdk").apply { start() }
    private val handler = Handler(thread.looper)
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val logger = object : Logger {
        // Prints only when the system property sdk.test.log is set.
        override fun logMessage(severity: MessageSeverity, source: String, message: String) { if (System.getProperty("sdk.test.log") != null) println("[$severity] $source: $message") }
        override fun logData(severity: MessageSeverity, source: String, data: Array<LogData>) = Unit
    }
    private val infoRepository = object : InfoRepository {
        // Every info item is an empty string and no product has versions.
        override fun getInfoItem(productKey: String, productVersion: String, itemKey: String) = ""
        override fun getProductVersions(productKey: String) = ArrayList<String>()
    }
    /**
     * The same fitting configuration goes to RequiredInterface and to RemoteControlFactory.
     */
    private val fitting = object : FittingStateClientConfiguration {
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
    }
    private val required = RequiredInterface(
        context = context, handler = handler, infoRepository = infoRepository, logger = logger,
        fittingStateClientConfiguration = fitting,
        consentProvider = object : ConsentProvider {
            override val consents = emptyList<Consent>()
            override fun registerConsentObserver(listener: ConsentObserver) = Unit
            override fun unregisterConsentObserver(listener: ConsentObserver) = Unit
        },
        networkConfig = object : NetworkConfig { override val userAgent = UserAgent("test", "1", null, null) },
    )
    /**
     * Assigned in setUp; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var core: MobileCoreController

    @Before
    fun setUp() {
        StandInHearingDevices.reset()
        // Robolectric shares static state between test classes of one sandbox; another test may have left the core configured.
        runCatching { MobileCoreController.dispose() }
        // Every info lookup answers with a StringResultOrError whose first value is null, and no
        // product has versions.
        MobileCoreController.configure(context, handler, object : InfoAccessPoint {
            override fun getInfoItemString(a: String?, b: String?, c: String?, d: String?, e: String?) = StringResultOrError(null, "none")
            override fun getProductVersions(productKey: String?) = ArrayList<String>()
        })
        // Read only after configure, so the instance belongs to this test's core.
        core = MobileCoreController.sharedInstance
    }

    @After
    fun tearDown() {
        // runCatching tolerates a core that the facade test has already disposed or never
        // configured again.
        runCatching { MobileCoreController.dispose() }
        thread.quitSafely()
    }

    /**
     * Same blocking helper as in the health test: a latch opened by the callback, a 10-second
     * limit, and an unchecked cast of the stored value.
     */
    private fun <T> await(what: String, block: ((T) -> Unit) -> Unit): T {
        val latch = CountDownLatch(1)
        var value: T? = null
        block { value = it; latch.countDown() }
        assertTrue(what, latch.await(10, TimeUnit.SECONDS))
        @Suppress("UNCHECKED_CAST") return value as T
    }

    /**
     * Checks the condition first and returns at once if it holds. Otherwise it polls every 20 ms
     * and fails with the label what once 10 seconds have passed.
     */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue(what, System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    /**
     * Lazy because it needs core.deviceSerializer, which exists only after setUp. The pairing
     * service and the remote control services share this one storage.
     */
    private val storage by lazy {
        PairedDeviceStorage(
            context.getSharedPreferences("sdk-pairing-test", Context.MODE_PRIVATE),
            MCPairedDeviceSerializer(core.deviceSerializer, logger, handler), logger, handler,
        )
    }
    /**
     * Lazy for the same reason. It gets the info repository wrapped in
     * InfoRepositoryForwardCompatibilityDecorator, while RequiredInterface holds it unwrapped.
     */
    private val rcFactory by lazy {
        RemoteControlFactory(core, context, handler, logger, InfoRepositoryForwardCompatibilityDecorator(logger, infoRepository), fitting)
    }

    private fun discoverAndPair(): PairingServiceImpl {
        val discovery = DiscoveryServiceImpl(core.deviceDiscoveryService, required)
        val found = CopyOnWriteArrayList<DiscoveredDevice>()
        val bothFound = CountDownLatch(2)
        discovery.start({ event -> if (event is DiscoveryEvent.DeviceDiscovered) { found.add(event.device); bothFound.countDown() } }, null)
        // Both sides must be reported as DeviceDiscovered within 5 seconds; callbacks arrive on
        // the SDK thread, hence the thread-safe list.
        assertTrue(bothFound.await(5, TimeUnit.SECONDS))

        val pairing = PairingServiceImpl(core.pairingService, storage, rcFactory, required, { false }, {})
        // Pairing receives a snapshot of the two discovered devices and must end in success within
        // 10 seconds.
        val result = await<AsyncResult<Unit, *>>("pairing") { done -> pairing.start(found.toList(), { }, done) }
        assertTrue(result is AsyncResult.Success)
        return pairing
    }

    @Test
    fun discoveredStandInPairIsPairedAndForgotten() {
        val pairing = discoverAndPair()
        val paired = pairing.getPairedDevices().value
        // Exactly one device per side, forming a single group.
        assertEquals(setOf(Side.LEFT, Side.RIGHT), paired.map { it.side }.toSet())
        assertEquals(1, pairing.getPairedDevicesGroups().value.size)

        // The removal callback carries no value, so Unit is handed on to open the latch.
        await<Unit>("removal") { done -> pairing.removeAllPairedDevices(true) { done(Unit) } }
        assertTrue(pairing.getPairedDevices().value.isEmpty())
    }

    /** Forgetting through the app's gateway ends with its single result, so a caller collecting to the end goes on. */
    @Test
    fun removalThroughTheGatewayEndsWithItsResult() = runBlocking<Unit> {
        val pairing = discoverAndPair()
        // A dynamic proxy whose every method returns null, which is enough for calls that return
        // nothing.
        val logger2 = Proxy.newProxyInstance(Logger2::class.java.classLoader, arrayOf(Logger2::class.java)) { _, _, _ -> null } as Logger2
        // toList collects until the flow completes, so a flow that never ends runs into the
        // 10-second limit of step instead of hanging the test.
        val events = step("removal") { PairingGateway({ emptyList() }, logger2, { pairing }).removeDevice(true).toList() }
        // The flow must emit exactly one event, Success, and then complete.
        assertEquals(listOf(AsyncResultEvent.Success), events)
        assertTrue(pairing.getPairedDevices().value.isEmpty())
    }

    @Test
    fun remoteControlOfThePairedStandInsChangesProgramAndVolume() {
        val pairing = discoverAndPair()
        val rc = BasicRemoteControlServiceImpl(pairing.getPairedDevices().value.toSet(), required, storage, emptyList(), rcFactory)
        val started = await<AsyncResult<Unit, SMError>>("remote control start") { done -> rc.start(done, null) }
        assertTrue("$started", started is AsyncResult.Success)

        // At least two programs and a known active one are needed, so that a different target
        // exists.
        waitUntil("programs listed") { rc.activatablePrograms.value.size > 1 && rc.activeProgram.value != null }
        // The first listed program whose id differs from the active one.
        val target: Program = rc.activatablePrograms.value.first { it.id != rc.activeProgram.value!!.id }
        val activated = await<AsyncResult<Unit, SMError>>("program change") { done -> rc.setActiveProgram(target, done) }
        assertTrue("$activated", activated is AsyncResult.Success)
        // Success means the activation was handed to the devices; they switch a moment later.
        waitUntil("program active on both devices") { standInLeft.activeProgramId == target.id && standInRight.activeProgramId == target.id }
        waitUntil("active program reported") { rc.activeProgram.value?.id == target.id }

        // The first value of the pair goes to the left device and the second to the right: 3.0 and
        // 2.0 must end as volume 3 on the left and 2 on the right.
        val volumeSet = await<AsyncResult<Unit, SMError>>("volume change") { done -> rc.vcVolume.setValue(SideRelatedPair(3.0, 2.0), done) }
        assertTrue("$volumeSet", volumeSet is AsyncResult.Success)
        waitUntil("volume written to the devices") { standInLeft.volume == 3 && standInRight.volume == 2 }
        // The reported value must then equal the pair that was set.
        waitUntil("volume reported") { rc.vcVolume.value.value == SideRelatedPair(3.0, 2.0) }

        // Stopping and unpairing are awaited so that nothing is still running when tearDown
        // disposes the core; their results are not checked.
        await<AsyncResult<Unit, SMError>>("remote control stop") { done -> rc.stop(done) }
        await<Unit>("removal") { done -> pairing.removeAllPairedDevices(true) { done(Unit) } }
    }

    /** Updating the active custom program under a new name reported success but kept the old name. */
    @Test
    fun updatingTheActiveCustomProgramGivesItTheNewName() {
        // Before discovery, both devices get program 4 named Cafe and activate it, so that program
        // is the active one when remote control starts.
        listOf(standInLeft, standInRight).forEach { it.programs.add(StandInProgram(4, "Cafe")); it.activateProgram(4) }
        val pairing = discoverAndPair()
        val rc = BasicRemoteControlServiceImpl(pairing.getPairedDevices().value.toSet(), required, storage, emptyList(), rcFactory)
        val started = await<AsyncResult<Unit, SMError>>("remote control start") { done -> rc.start(done, null) }
        assertTrue("$started", started is AsyncResult.Success)
        // The advanced service is read only after its availability flag turns true.
        waitUntil("advanced remote control available") { rc.advancedRemoteControlServiceAvailable.value == true }
        val advanced = rc.advancedRemoteControlService
        val adjusting = await<AsyncResult<Unit, SMError>>("advanced start") { done -> advanced.start(done, null) }
        assertTrue("$adjusting", adjusting is AsyncResult.Success)
        // The update is attempted only once canUpdate reports true.
        waitUntil("custom program updatable") { advanced.canUpdate.value == true }

        val updated = await<AsyncResult<Unit, SMError>>("update") { done -> advanced.updateActiveCustomProgram("Park", done) }
        assertTrue("$updated", updated is AsyncResult.Success)
        // single fails unless id 4 appears exactly once on a device, so the rename must replace
        // the name rather than add a second program.
        waitUntil("new name on both devices") { listOf(standInLeft, standInRight).all { d -> d.programs.single { it.id == 4 }.name == "Park" } }

        await<AsyncResult<Unit, SMError>>("remote control stop") { done -> rc.stop(done) }
        await<Unit>("removal") { done -> pairing.removeAllPairedDevices(true) { done(Unit) } }
    }

    /**
     * Runs block with a 10-second limit and throws an AssertionError naming the step on timeout; a
     * block whose own result is null is reported in the same way.
     */
    private suspend fun <T> step(what: String, block: suspend () -> T): T =
        kotlinx.coroutines.withTimeoutOrNull(10_000) { block() } ?: throw AssertionError("timed out: $what")

    /** The app's facade, built by its Dagger module, pairs the stand-ins and drives them through its gateways. */
    @Test
    fun facadeFromTheAppModulePairsTheStandInsAndChangesProgramAndVolume() = runBlocking<Unit> {
        MobileCoreController.dispose() // the facade configures the core itself
        // Every call on this proxy returns null.
        val dataLake = Proxy.newProxyInstance(DataLake::class.java.classLoader, arrayOf(DataLake::class.java)) { _, _, _ -> null } as DataLake
        val logger2 = object : Logger2 {
            override fun info(tag: String, message: String) = Unit
            override fun debug(tag: String, message: String) = Unit
            override fun error(tag: String, message: String) = Unit
            override fun warn(tag: String, message: String) = Unit
        }
        // The context cast to Application holds because the Config annotation on the class sets
        // the application type.
        val sdk: HealthSdk = SdkModule.provideSdkWrapper(context, logger2, dataLake, UserAgentProvider(context as Application))
        sdk.initialize()
        // The finally block disposes the facade even when an assertion inside fails.
        try {
            val found = CopyOnWriteArrayList<HearingDevice>()
            // Only ValueEvents whose value is DeviceDiscovered add a device; every other event is
            // ignored.
            sdk.discoveryGateway.start { event -> ((event as? ValueEvent<*>)?.value as? DeviceEvent.DeviceDiscovered)?.let { found += it.device } }
            // Waits for exactly two entries, one expected per side.
            waitUntil("both sides discovered") { found.size == 2 }
            // The group takes the first discovered device of each side; discovery must then report
            // Success when it stops.
            sdk.setHiGroup(HiPair(found.first { it.side == LEFT }, found.first { it.side == RIGHT }))
            assertEquals(AsyncResultEvent.Success, step("discovery stopped") { sdk.discoveryGateway.awaitStopResult() })

            val paired = step("pairing") {
                // take(2) ends collection after two paired devices, so the flow does not need to
                // complete on its own.
                sdk.pairingService.startAsFlow().mapNotNull { (it as? ValueEvent<*>)?.value as? HearingDevice }.take(2).toList()
            }
            // The stop result of pairing is awaited but not checked.
            sdk.pairingService.awaitStopResult()
            assertEquals(setOf(standInLeft.serialNumber, standInRight.serialNumber), paired.map { it.serialNumber }.toSet())
            // The stored group must put the left device of StandInHearingDevices on its left.
            assertEquals(standInLeft.serialNumber, sdk.findHiGroup()?.leftDevice?.serialNumber)

            val gateway: ProgramController = sdk.basicRemoteControlGateway
            // start reports through a callback, so it goes through await rather than step.
            val started = await<Event2>("gateway start") { done -> gateway.start(done) }
            assertEquals(AsyncResultEvent.Success, started)

            // Waits for the first list with more than one program, so that a target different from
            // the active one exists.
            val programs = step("programs listed") { gateway.programs2.first { it.size > 1 } }
            val active = step("active program") { gateway.observeActiveProgram.first() }
            val target = programs.first { it.id != active.id }
            assertEquals(AsyncResultEvent.Success, step("program selected") { gateway.selectProgram(target).first() })
            // Success means the activation was handed to the devices; they switch a moment later.
            waitUntil("program active on both devices") { standInLeft.activeProgramId == target.id && standInRight.activeProgramId == target.id }
            step("new program reported") { gateway.observeActiveProgram.first { it.id == target.id } }

            // The first positive progress value must equal VOLUME_MAX minus VOLUME_MIN, the number
            // of volume steps.
            val steps = step("volume steps") { gateway.progress.first { it > 0 } }
            assertEquals(StandInHearingDevice.VOLUME_MAX - StandInHearingDevice.VOLUME_MIN, steps)
            // A level of 1.0 is the top of the range and must bring both devices to VOLUME_MAX,
            // after which the gateway reports 1.0.
            assertEquals(AsyncResultEvent.Success, step("level set") { gateway.setLevel(1.0).first() })
            waitUntil("full volume on both devices") {
                standInLeft.volume == StandInHearingDevice.VOLUME_MAX && standInRight.volume == StandInHearingDevice.VOLUME_MAX
            }
            step("full level reported") { gateway.level.first { it == 1.0 } }

            // The stop callback is ignored and not awaited; the facade is disposed in finally.
            gateway.stop { }
        } finally {
            sdk.dispose()
        }
    }
}
