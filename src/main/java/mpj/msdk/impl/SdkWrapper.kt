package mpj.msdk.impl

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import com.galvemex.mobilesdk.GalvemexMobile
import com.galvemex.mobilesdk.requiredinterface.Consent
import com.galvemex.mobilesdk.requiredinterface.ConsentObserver
import com.galvemex.mobilesdk.requiredinterface.ConsentProvider
import com.galvemex.mobilesdk.requiredinterface.FittingStateClientConfiguration
import com.galvemex.mobilesdk.requiredinterface.NetworkConfig
import com.galvemex.mobilesdk.requiredinterface.OAuth2ClientCredentialsTokenConfiguration
import com.galvemex.mobilesdk.requiredinterface.RequiredInterface
import com.galvemex.mobilesdk.requiredinterface.UserAgent
import com.galvemex.mobilesdk.services.discovery.DiscoveredDevice
import com.galvemex.mobilesdk.services.zaltaro.ZaltaRoConfiguration
import configuration.ConfigurationApi
import datalake.DataLake
import devices.PairableItem
import discovery.DiscoveryApi
import health.HealthApi
import java.util.Comparator
import java.util.concurrent.atomic.AtomicBoolean
import app.logging2.Logger2
import monitoring.MonitoringApi
import mpj.msdk.impl.configuration.ConfigurationGateway
import mpj.msdk.impl.discovery.DiscoveryGateway
import mpj.msdk.impl.health.HealthGateway
import mpj.msdk.impl.monitoring.MonitoringGateway
import mpj.msdk.impl.pairing.PairingGateway
import mpj.msdk.impl.remotecontrol.BasicRemoteControlGateway
import mpj.msdk.impl.rs.ZaltaRoGateway
import mpj.sdk.api.common.getLeftDevice
import mpj.sdk.api.common.getRightDevice
import mpj.msdkx.api.firstPairedDevice
import mpj.util.tag
import pairing.PairingApi
import remotecontrol.BasicRemoteControlApi
import zaltaro.state.RemoteSessionController
import sdk.HealthSdk

internal class SdkWrapper(
    private val msdkConfig: MsdkConfig,
    private val logger: Logger2,
    private val appContext: Context,
    private val dataLake: DataLake
) : HealthSdk {


    private val initialized = AtomicBoolean()
    private val handler: Handler


    //Global access to gateways
    override val discoveryGateway: DiscoveryApi by lazy {
        // The discovery callbacks fill the same list that setHiGroup filters and the pairing
        // gateway reads, and a refresh empties it.
        DiscoveryGateway(
            discoveredDeviceListener = { discoveredDevices.add(it) },
            discoveredDeviceRemovedListener = { discoveredDevices.remove(it) },
            discoveredDeviceListRefreshedListener = { discoveredDevices.clear() },
            logger = logger,
            discoveryServiceFactory = { GalvemexMobile.shared.discoveryService }
        )

    }
    override val healthGateway: HealthApi by lazy {
        HealthGateway(
            logger = logger,
            healthServiceFactory = { GalvemexMobile.shared.getHealthService(pairingGateway.service) }
        )
    }
    override val monitoringGateway: MonitoringApi by lazy {
        MonitoringGateway(
            logger = logger,
            monitoringServiceFactory = { GalvemexMobile.shared.getMonitoringService(pairingGateway.service) }
        )
    }
    override val basicRemoteControlGateway: BasicRemoteControlApi by lazy {
        BasicRemoteControlGateway(
            hearingInstrumentGroup = firstPairedDevice ?: error("HI group is not configured"),
            dataLake = dataLake,
            logger = logger,
            remoteControlServiceFactory = { GalvemexMobile.shared.getBasicRemoteControlService(pairingGateway.service) }
        )
    }
    override val configuration: ConfigurationApi by lazy {
        ConfigurationGateway(
            logger = logger,
            configurationServiceFactory = { GalvemexMobile.shared.getConfigurationService(pairingGateway.service) }
        )

    }
    override val zaltaRoGateway: RemoteSessionController?
        get() = _zaltaRoGateway
    private var _zaltaRoGateway: RemoteSessionController? = null
    override val pairingService: PairingApi
        get() = pairingGateway

    //Internal management of pairing
    private var _currentHiGroup: PairableItem? = null
    override val currentHiGroup: PairableItem?
        get() = _currentHiGroup

    override fun setHiGroup(value: PairableItem?) {
        _currentHiGroup = value

        // A null group clears the list. Otherwise the list keeps only devices whose serial number
        // matches the group's left or right device.
        value?.also { pairable ->
            discoveredDevices.removeAll { creator -> !arrayOf(pairable.getLeftDevice()?.serialNumber,
                pairable.getRightDevice()?.serialNumber).contains(creator.serialNumber) }

            // The list is ordered by side through DeviceSideComparator. A single entry needs no
            // sorting.
            if(discoveredDevices.size >1) {
                discoveredDevices.sortWith(DeviceSideComparator())
            }

        } ?: run { discoveredDevices.clear() }

    }

    private val discoveredDevices: MutableList<DiscoveredDevice> = mutableListOf()
    
    init {
        // GalvemexMobile gets its own looper thread through the handler. dispose never stops this
        // thread.
        val thread = HandlerThread("GalvemexMobileSDKThread")
        thread.start()
        handler = Handler(thread.looper)
    }


    override fun init2() {
        logger.debug(tag(), "init()")
        if (initialized.get()) {
            logger.debug(tag(), "already initialized")
        } else {
            logger.debug(tag(), "attempt to initialize")
            GalvemexMobile.configure(
                requiredInterface = RequiredInterface(
                    appContext = appContext,
                    handler = handler,
                    requiredInterfaceConfiguration = object : FittingStateClientConfiguration {
                        override val apiKey = msdkConfig.apiKey
                        override val fittingStateUrl = msdkConfig.fittingStateUrl
                        override val pollingInterval = 0.150
                        override val singleTimeout = 30.0
                        override val totalTimeout = 60.0
                        override val tokenConfiguration: OAuth2ClientCredentialsTokenConfiguration = ClientCredentialsTokenConfiguration()
                    },
                    consentProvider = EmptyConsentProvider(),
                    networkConfig = object : NetworkConfig {
                        override val userAgent = msdkConfig.userAgent.let {
                            UserAgent(it.productName, it.productVersion, it.buildNumber, it.comment)
                        }
                    }
                )
            )

            dataLake.setDeviceProvider { firstPairedDevice }
            // The provider is a lambda run when dataLake asks for it. Its first run creates
            // basicRemoteControlGateway, which throws if no device is paired at that moment.
            dataLake.setProgramProvider { basicRemoteControlGateway.getActiveProgram() }

            // The flag is set only after configure returns. If configure throws, a later init2
            // call tries again.
            initialized.set(true)
        }


    }

    @Deprecated("Not used anymore. The SDK is initialized during the whole app lifecycle")
    override fun dispose() {
        logger.debug(tag(), "dispose()")
        if (!initialized.get()) {
            logger.debug(tag(), "already disposed")
        } else {
            logger.debug(tag(), "attempt to dispose")
            // A failing SDK dispose is only logged. The providers are still cleared and the flag
            // reset, so init2 can configure again.
            runCatching {
                GalvemexMobile.shared.dispose()
            }.onFailure {
                logger.debug(tag(), "dispose failed: (${it.localizedMessage})")
            }
            dataLake.setDeviceProvider(null)
            dataLake.setProgramProvider(null)
            initialized.set(false)
        }
    }


    override fun findHiGroup(): PairableItem? = firstPairedDevice
    
    override fun createZaltaRoGateway(m2mAccessToken: String, rendezvousIds: List<String>): RemoteSessionController {
        // Each call replaces the stored gateway and first disposes the previous one.
        _zaltaRoGateway?.dispose()
        return ZaltaRoGateway(
            logger = logger,
            zaltaRoServiceFactory = {
                GalvemexMobile.shared.getZaltaRoService(createZaltaRoConfiguration(m2mAccessToken, rendezvousIds))
            }
        ).also { _zaltaRoGateway = it }
    }

    private fun createZaltaRoConfiguration(tempSessionId: String, rendezvousIds: List<String>): ZaltaRoConfiguration = ZaltaRoConfiguration(
        signallingServerUrl = msdkConfig.signalingUrl,
        apiKey = msdkConfig.apiKey,
        rendezvousServerUrl = msdkConfig.rendezvousServerUrl,
        rendezvousIds = rendezvousIds,
        tempSessionId = tempSessionId
    )

    private val pairingGateway: PairingGateway by lazy {
        PairingGateway(
            appendableDiscoveredDevices = {
                discoveredDevices.takeIf { it.isNotEmpty() } ?: throw IllegalStateException("The list of discovered devices must not be empty!")
            },
            logger = logger,
            pairingServiceFactory = { GalvemexMobile.shared.pairingService }
        )
    }

    /**
     * compareValues orders a null side before any non-null side.
     */
    private class DeviceSideComparator : Comparator<DiscoveredDevice> {
        override fun compare(p0: DiscoveredDevice?, p1: DiscoveredDevice?): Int {
            return compareValues(p0?.side, p1?.side)
        }

    }

    /**
     * This is an inner class so it can read msdkConfig. Its values are taken when the instance is
     * created.
     */
    private inner class ClientCredentialsTokenConfiguration : OAuth2ClientCredentialsTokenConfiguration {
        override val tokenServerUrl = msdkConfig.tokenServerUrl
        override val clientID = msdkConfig.clientId
        override val clientSecret = msdkConfig.clientSecret
        override val timeout = 30.0
        override val scopes = msdkConfig.scope
    }

    /**
     * This provider never reports consents. Observers are ignored because the list never changes.
     */
    private class EmptyConsentProvider : ConsentProvider {
        override val consents = emptyList<Consent>()
        override fun registerConsentObserver(observer: ConsentObserver) {}
        override fun unregisterConsentObserver(observer: ConsentObserver) {}
    }



}
