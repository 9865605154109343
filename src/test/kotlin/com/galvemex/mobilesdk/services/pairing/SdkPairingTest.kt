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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The SDK's discovery and pairing services find and pair the two stand-in devices through the core. */
@RunWith(RobolectricTestRunner::class)
class SdkPairingTest {
    private val thread = HandlerThread("sdk").apply { start() }
    private val handler = Handler(thread.looper)
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val logger = object : Logger {
        override fun logMessage(severity: MessageSeverity, source: String, message: String) = Unit
        override fun logData(severity: MessageSeverity, source: String, data: Array<LogData>) = Unit
    }
    private val infoRepository = object : InfoRepository {
        override fun getInfoItem(productKey: String, productVersion: String, itemKey: String) = ""
        override fun getProductVersions(productKey: String) = ArrayList<String>()
    }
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
    private lateinit var core: MobileCoreController

    @Before
    fun setUp() {
        StandInHearingDevices.reset()
        MobileCoreController.configure(context, handler, object : InfoAccessPoint {
            override fun getInfoItemString(a: String?, b: String?, c: String?, d: String?, e: String?) = StringResultOrError(null, "none")
            override fun getProductVersions(productKey: String?) = ArrayList<String>()
        })
        core = MobileCoreController.sharedInstance
    }

    @After
    fun tearDown() {
        MobileCoreController.dispose()
        thread.quitSafely()
    }

    @Test
    fun discoveredStandInPairIsPairedAndForgotten() {
        val discovery = DiscoveryServiceImpl(core.deviceDiscoveryService, required)
        val found = CopyOnWriteArrayList<DiscoveredDevice>()
        val bothFound = CountDownLatch(2)
        discovery.start({ event -> if (event is DiscoveryEvent.DeviceDiscovered) { found.add(event.device); bothFound.countDown() } }, null)
        assertTrue(bothFound.await(5, TimeUnit.SECONDS))

        val storage = PairedDeviceStorage(
            context.getSharedPreferences("sdk-pairing-test", Context.MODE_PRIVATE),
            MCPairedDeviceSerializer(core.deviceSerializer, logger, handler), logger, handler,
        )
        val rcFactory = RemoteControlFactory(core, context, handler, logger, InfoRepositoryForwardCompatibilityDecorator(logger, infoRepository), fitting)
        val pairing = PairingServiceImpl(core.pairingService, storage, rcFactory, required, { false }, {})
        val done = CountDownLatch(1)
        var result: AsyncResult<Unit, *>? = null
        pairing.start(found.toList(), { }, { result = it; done.countDown() })
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertTrue(result is AsyncResult.Success)

        val paired = pairing.getPairedDevices().value
        assertEquals(setOf(Side.LEFT, Side.RIGHT), paired.map { it.side }.toSet())
        assertEquals(1, pairing.getPairedDevicesGroups().value.size)

        val removed = CountDownLatch(1)
        pairing.removeAllPairedDevices(true) { removed.countDown() }
        assertTrue(removed.await(5, TimeUnit.SECONDS))
        assertTrue(pairing.getPairedDevices().value.isEmpty())
    }
}
