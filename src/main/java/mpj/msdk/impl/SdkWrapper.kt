/*
 * Adapts the GalvemexMobile SDK to the HealthSdk interface. Each gateway is built lazily and gets
 * a lambda that asks GalvemexMobile.shared for its service; most of these are made for the first
 * paired device group. Discovery callbacks fill the shared discoveredDevices list. setHiGroup
 * narrows that list to the chosen group's devices, and the pairing gateway reads it. initialize
 * configures the SDK once, on a dedicated looper thread, and points dataLake at the paired device
 * and the active program. dispose undoes the dataLake part.
 */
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
import device.events.DeviceListener as DiscoveryApi
import app.usage.HealthDataStore as HealthApi
import app.program.ProgramController as BasicRemoteControlApi
import app.pairing2.PairingRepository as PairingApi
import com.galvemex.mobilesdk.services.common.PairedDevice
import datalake.DataLake
import devices.PairableItem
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
import mpj.sdk.api.common.leftDevice
import mpj.sdk.api.common.rightDevice
import mpj.msdkx.api.firstPairedDevice
import mpj.util.TAG
import zaltaro.state.RemoteSessionController
import sdk.HealthSdk

/**
 * msdkConfig supplies every URL, key and user agent value used below. dataLake gets its device and
 * program providers from initialize.
 */
internal class SdkWrapper(
    private val msdkConfig: MsdkConfig,
    private val logger: Logger2,
    private val appContext: Context,
    private val dataLake: DataLake
) : HealthSdk {


    /**
     * Set to true only after configure returns, and back to false in dispose, so a repeated
     * initialize or dispose only logs.
     */
    private val initialized = AtomicBoolean()
    /**
     * Assigned in the init block and passed to RequiredInterface so the SDK runs on the thread
     * created there.
     */
    private val handler: Handler


    //Global access to gateways
    override val discoveryGateway: DiscoveryApi by lazy {
        // Keeps discoveredDevices in step with a scan: each start empties it, each discovery adds
        // one entry and each disappearance removes one.
        DiscoveryGateway(
            onDiscovered = { discoveredDevices.add(it) },
            onDisappeared = { discoveredDevices.remove(it) },
            onStart = { discoveredDevices.clear() },
            logger = logger,
            createService = { GalvemexMobile.shared.getDiscoveryService() }
        )

    }
    /**
     * hiGroupDevices is evaluated each time the lambda runs, so the service gets the paired group
     * current at that moment.
     */
    override val healthGateway: HealthApi by lazy {
        HealthGateway(
            logger = logger,
            createService = { GalvemexMobile.shared.getHealthService(hiGroupDevices()) }
        )
    }
    override val monitoringGateway: MonitoringApi by lazy {
        MonitoringGateway(
            logger = logger,
            createService = { GalvemexMobile.shared.getMonitoringService(hiGroupDevices()) }
        )
    }
    /**
     * firstPairedDevice is read on first access. If it is null, error throws IllegalStateException
     * and nothing is cached, so a later access tries again. The dataLake program provider goes
     * through this property too.
     */
    override val basicRemoteControlGateway: BasicRemoteControlApi by lazy {
        BasicRemoteControlGateway(
            hiGroup = firstPairedDevice ?: error("HI group is not configured"),
            dataLake = dataLake,
            logger = logger,
            serviceProvider = { GalvemexMobile.shared.getBasicRemoteControlService(hiGroupDevices()) }
        )
    }
    override val configuration: ConfigurationApi by lazy {
        ConfigurationGateway(
            logger = logger,
            createService = { GalvemexMobile.shared.getConfigurationService(hiGroupDevices()) }
        )

    }
    /**
     * Stays null until createZaltaRoGateway has run once.
     */
    override val zaltaRoGateway: RemoteSessionController?
        get() = _zaltaRoGateway
    private var _zaltaRoGateway: RemoteSessionController? = null
    override val pairingService: PairingApi
        get() = pairingGateway

    //Internal management of pairing
    private var _currentHiGroup: PairableItem? = null
    /**
     * Changed only through setHiGroup.
     */
    override val currentHiGroup: PairableItem?
        get() = _currentHiGroup

    override fun setHiGroup(value: PairableItem?) {
        _currentHiGroup = value

        // Example: the group's serials are L and R, and discovery found L, X and R. X is dropped,
        // leaving L and R for the pairing gateway.
        value?.also { pairable ->
            discoveredDevices.removeAll { creator -> !arrayOf(pairable.leftDevice?.serialNumber,
                pairable.rightDevice?.serialNumber).contains(creator.serialNumber) }

            // Sorting by side puts the remaining devices in a fixed side order.
            if(discoveredDevices.size >1) {
                discoveredDevices.sortWith(DeviceSideComparator())
            }

        } ?: run { discoveredDevices.clear() }

    }

    /**
     * Shared state. The discovery callbacks and setHiGroup write it, and the pairing gateway reads
     * it.
     */
    private val discoveredDevices: MutableList<DiscoveredDevice> = mutableListOf()

    /**
     * The SDK devices of the first paired group: the devices the hearing device services are
     * made for.
     */
    private fun hiGroupDevices(): Set<PairedDevice> =
        GalvemexMobile.shared.getPairingService().getPairedDevicesGroups().value.firstOrNull() ?: emptySet()
    
    init {
        // GalvemexMobile gets its own looper thread through the handler. dispose never stops this
        // thread.
        val thread = HandlerThread("GalvemexMobileSDKThread")
        // The thread must be started before its looper is handed to the Handler.
        thread.start()
        handler = Handler(thread.looper)
    }


    override fun initialize() {
        logger.debug(TAG, "init()")
        if (initialized.get()) {
            logger.debug(TAG, "already initialized")
        } else {
            logger.debug(TAG, "attempt to initialize")
            // Runs only on the first call, or after dispose. If configure throws, the flag stays
            // false and the next call retries.
            GalvemexMobile.configure(
                requiredInterface = RequiredInterface(
                    context = appContext,
                    handler = handler,
                    fittingStateClientConfiguration = object : FittingStateClientConfiguration {
                        override val apiKey = msdkConfig.apiKey
                        override val fittingStateUrl = msdkConfig.fittingStateUrl
                        // These three timing values are fixed here, unlike the URL and key, which
                        // come from msdkConfig.
                        override val pollingInterval = 0.150
                        override val singleTimeout = 30.0
                        override val totalTimeout = 60.0
                        override val tokenConfiguration: OAuth2ClientCredentialsTokenConfiguration = ClientCredentialsTokenConfiguration()
                    },
                    consentProvider = EmptyConsentProvider(),
                    networkConfig = object : NetworkConfig {
                        // The four user agent fields are copied in order from msdkConfig.
                        override val userAgent = msdkConfig.userAgent.let {
                            UserAgent(it.productName, it.productVersion, it.buildNumber, it.comment)
                        }
                    }
                )
            )

            // Both providers are lambdas, so dataLake reads the current paired device and program
            // on each call, not values captured now.
            dataLake.setDeviceProvider { firstPairedDevice }
            dataLake.setProgramProvider { basicRemoteControlGateway.activeProgram }

            initialized.set(true)
        }


    }

    @Deprecated("Not used anymore. The SDK is initialized during the whole app lifecycle")
    override fun dispose() {
        logger.debug(TAG, "dispose()")
        if (!initialized.get()) {
            logger.debug(TAG, "already disposed")
        } else {
            logger.debug(TAG, "attempt to dispose")
            // Catching the failure lets the providers be cleared and the flag reset even when the
            // SDK dispose throws.
            runCatching {
                GalvemexMobile.shared.dispose()
            }.onFailure {
                logger.debug(TAG, "dispose failed: (${it.localizedMessage})")
            }
            dataLake.setDeviceProvider(null)
            dataLake.setProgramProvider(null)
            initialized.set(false)
        }
    }


    /**
     * Reads firstPairedDevice directly and ignores what setHiGroup stored.
     */
    override fun findHiGroup(): PairableItem? = firstPairedDevice
    
    override fun createZaltaRoGateway(m2mAccessToken: String, rendezvousIds: List<String>): RemoteSessionController {
        // The previous gateway is disposed before the new one replaces it in _zaltaRoGateway.
        _zaltaRoGateway?.dispose()
        return ZaltaRoGateway(
            logger = logger,
            createService = {
                GalvemexMobile.shared.getZaltaRoService(createZaltaRoConfiguration(m2mAccessToken, rendezvousIds))
            }
        ).also { _zaltaRoGateway = it }
    }

    /**
     * tempSessionId receives the m2mAccessToken passed to createZaltaRoGateway and becomes
     * authorizationToken.
     */
    private fun createZaltaRoConfiguration(tempSessionId: String, rendezvousIds: List<String>): ZaltaRoConfiguration = ZaltaRoConfiguration(
        signalingUrl = msdkConfig.signalingUrl,
        apiKey = msdkConfig.apiKey,
        rendezvousUrl = msdkConfig.rendezvousServerUrl,
        rendezvousIds = rendezvousIds,
        authorizationToken = tempSessionId
    )

    private val pairingGateway: PairingGateway by lazy {
        PairingGateway(
            appendableDiscoveredDevices = {
                discoveredDevices.takeIf { it.isNotEmpty() } ?: throw IllegalStateException("The list of discovered devices must not be empty!")
            },
            logger = logger,
            createService = { GalvemexMobile.shared.getPairingService() }
        )
    }

    private class DeviceSideComparator : Comparator<DiscoveredDevice> {
        override fun compare(p0: DiscoveredDevice?, p1: DiscoveredDevice?): Int {
            // compareValues orders a null side before any non-null side, then uses the natural
            // order of side.
            return compareValues(p0?.side, p1?.side)
        }

    }

    /**
     * An inner class, so it reads msdkConfig from the wrapper. The values are taken when the
     * object is constructed inside initialize.
     */
    private inner class ClientCredentialsTokenConfiguration : OAuth2ClientCredentialsTokenConfiguration {
        override val tokenServerUrl = msdkConfig.tokenServerUrl
        override val clientID = msdkConfig.clientId
        override val clientSecret = msdkConfig.clientSecret
        override val timeout = 30.0
        override val scopes = msdkConfig.scope
    }

    /**
     * Reports no consents and ignores observers, so no consent change is ever sent to the SDK.
     */
    private class EmptyConsentProvider : ConsentProvider {
        override val consents = emptyList<Consent>()
        override fun registerConsentObserver(observer: ConsentObserver) {}
        override fun unregisterConsentObserver(observer: ConsentObserver) {}
    }



}
