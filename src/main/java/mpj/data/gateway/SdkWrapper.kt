/*
 * Adapts the SdkGateway interface onto the GalvemexMobile singleton: init configures the SDK with
 * a RequiredInterface bound to a dedicated handler thread and registers data-lake providers, and
 * dispose undoes that. Discovery fills a shared mutable list of discovered devices that pairing
 * later reads, and assigning discoveredHiGroup trims that list to the group's two ears. The
 * remote-control, monitoring, configuration and health gateways are built lazily on first access
 * and obtain their SDK services through the pairing gateway's service. ZaltaRo gateways are
 * created on demand, and each new one disposes the previous one.
 */
package mpj.data.gateway

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import com.galvemex.mobilesdk.GalvemexMobile
import com.galvemex.mobilesdk.requiredinterface.Consent
import com.galvemex.mobilesdk.requiredinterface.ConsentObserver
import com.galvemex.mobilesdk.requiredinterface.ConsentProvider
import com.galvemex.mobilesdk.requiredinterface.FittingStateClientConfiguration
import com.galvemex.mobilesdk.requiredinterface.RequiredInterface
import com.galvemex.mobilesdk.services.discovery.DiscoveredDevice
import com.galvemex.mobilesdk.services.zaltaro.ZaltaRoConfiguration
import dagger.hilt.android.qualifiers.ApplicationContext
import datalake.DataLake
import device.HiGroup
import device.leftEar
import device.rightEar
import javax.inject.Inject
import javax.inject.Singleton
import mpj.data.network.UserAgentProvider
import app.logging2.Logger2
import app.domain.gateway.BasicRemoteControl
import app.domain.gateway.Configuration
import app.domain.gateway.Discovery
import app.domain.gateway.Health
import app.domain.gateway.Monitoring
import app.domain.gateway.Pairing
import app.domain.gateway.ZaltaRo
import app.domain.gateway.SdkGateway
import mpj.domain.util.logTag
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Bridges SdkGateway to the GalvemexMobile SDK. The sub-gateways are created lazily and share one
 * list of discovered devices.
 */
@Singleton
class SdkWrapper @Inject constructor(
    private val fittingStateClientConfiguration: FittingStateClientConfiguration,
    private val logger: Logger2,
    private val userAgentProvider: UserAgentProvider,
    @ApplicationContext private val appContext: Context,
    private val dataLake: DataLake,
) : SdkGateway {

    /**
     * Set by init and cleared by dispose, so a repeated call of either returns early after
     * logging.
     */
    private val initialized = AtomicBoolean(false)

    override var discoveredHiGroup: HiGroup? = null
        set(value) {
            field = value
            // Null empties the list; a group keeps only devices whose serial number equals the
            // left or right ear's serial number.
            if (value == null) {
                discoveredDevices.clear()
            } else
                discoveredDevices.run {
                    // Keep only the devices of the group, ordered by side
                    removeAll { !listOf(value.leftEar?.serialNumber, value.rightEar?.serialNumber).contains(it.serialNumber) }
                    if (size > 1) {
                        // Ordering uses the natural order of side; with zero or one device left
                        // the list is not sorted.
                        sortBy { it.side }
                    }
                }
        }
    /**
     * The thread is started once, at construction, and its looper's Handler is handed to
     * RequiredInterface in init.
     */
    private val handler = HandlerThread("GalvemexMobileSDKThread").run {
        start()
        Handler(looper)
    }

    override var zaltaRoGateway: ZaltaRo? = null

    /**
     * Shared by the discovery gateway, which appends, removes and clears, by the pairing gateway,
     * which reads it, and by the discoveredHiGroup setter.
     */
    private val discoveredDevices = mutableListOf<DiscoveredDevice>()

    /**
     * The provider hands over the live list itself and throws IllegalStateException if it is
     * empty, so discovery must have found devices before pairing asks for them.
     */
    private val _pairing by lazy {
        PairingGateway(
            discoveredDevicePplProvider = {
                check(discoveredDevices.isNotEmpty()) { "The list of discovered devices must not be empty!" }
                discoveredDevices
            },
            logger = logger,
            pairingServiceProvider = { GalvemexMobile.shared.pairingService },
        )
    }
    override val pairing: Pairing
        get() = _pairing

    /**
     * Recomputed on every read from the pairing gateway's paired devices; null when nothing is
     * paired.
     */
    override val pairedHiGroup: HiGroup?
        get() = _pairing.pairedDevices.toDeviceList().firstOrNull()

    override val discovery: Discovery by lazy {
        DiscoveryGateway(
            discoveredDeviceAppender = { discoveredDevices.add(it) },
            discoveredDeviceRemover = { discoveredDevices.remove(it) },
            discoveredDevicesClearer = { discoveredDevices.clear() },
            logger = logger,
            discoveryServiceProvider = { GalvemexMobile.shared.discoveryService },
        )
    }

    /**
     * The group is captured once when first built; if nothing is paired, checkNotNull throws and
     * the lazy initializer runs again on the next access.
     */
    override val basicRemoteControl: BasicRemoteControl by lazy {
        BasicRemoteControlGateway(
            hiGroup = checkNotNull(pairedHiGroup) { "HI group is not configured" },
            dataLake = dataLake,
            logger = logger,
            basicRemoteControlServiceProvider = { GalvemexMobile.shared.getBasicRemoteControlService(_pairing.service) },
        )
    }
    /**
     * First access to this or the next two gateways also builds the pairing gateway, since their
     * providers use its service.
     */
    override val monitoring: Monitoring by lazy {
        MonitoringGateway(
            logger = logger,
            monitoringServiceProvider = { GalvemexMobile.shared.getMonitoringService(_pairing.service) },
        )
    }
    override val configuration: Configuration by lazy {
        ConfigurationGateway(
            logger = logger,
            configurationServiceProvider = { GalvemexMobile.shared.getConfigurationService(_pairing.service) },
        )
    }
    override val health: Health by lazy {
        HealthGateway(
            logger = logger,
            healthServiceProvider = { GalvemexMobile.shared.getHealthService(_pairing.service) },
        )
    }

    /**
     * A failing SDK dispose is only logged, so the data-lake providers are still cleared and the
     * flag reset.
     */
    override fun dispose() {
        logger.debug(logTag, "dispose()")
        if (!initialized.get()) {
            logger.debug(logTag, "already disposed")
            return
        }
        logger.debug(logTag, "attempt to dispose")
        runCatching { GalvemexMobile.shared.dispose() }.exceptionOrNull()?.let { t ->
            logger.debug(logTag, "dispose failed: (${t.localizedMessage})")
        }
        dataLake.setDeviceProvider(null)
        dataLake.setProgramProvider(null)
        initialized.set(false)
    }

    override fun newZaltaRoGateway(
        m2mAccessToken: String,
        rendezvousIds: List<String>,
    ): ZaltaRo {
        // The previous gateway is disposed before the new one replaces it in zaltaRoGateway.
        zaltaRoGateway?.dispose()
        return ZaltaRoGateway(
            logger = logger,
            createService = {
                GalvemexMobile.shared.getZaltaRoService(createZaltaRoConfiguration(m2mAccessToken, rendezvousIds))
            },
        ).also { zaltaRoGateway = it }
    }

    private fun createZaltaRoConfiguration(
        m2mAccessToken: String,
        rendezvousIds: List<String>,
    ): ZaltaRoConfiguration {
        // Read on each configuration build, so the user agent is current whenever the ZaltaRo
        // service is created.
        val userAgent = userAgentProvider.getUserAgent()
        return ZaltaRoConfiguration(
            "https://signaling-liveswitch.example",
            "YOUR_APPLICATION_ID",
            "https://api.example/features/rendezvous",
            rendezvousIds,
            m2mAccessToken,
            userAgent,
        )
    }

    /**
     * Order matters: the SDK is configured before the data-lake providers are registered, and the
     * flag is set last.
     */
    override fun init() {
        logger.debug(logTag, "init()")
        if (initialized.get()) {
            logger.debug(logTag, "already initialized")
            return
        }
        logger.debug(logTag, "attempt to initialize")
        // No consents are handed to the SDK
        RequiredInterface(appContext, handler, fittingStateClientConfiguration, object : ConsentProvider {
            override fun getConsents(): List<Consent> = emptyList()
            override fun registerConsentObserver(observer: ConsentObserver) = Unit
            override fun unregisterConsentObserver(observer: ConsentObserver) = Unit
        }).also { GalvemexMobile.configure(it) }
        // Both providers are evaluated on each call; the program provider builds
        // basicRemoteControl on first use, which throws if no group is paired.
        dataLake.setDeviceProvider { pairedHiGroup }
        dataLake.setProgramProvider { basicRemoteControl.getActiveProgram() }
        initialized.set(true)
    }
}
