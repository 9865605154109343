/*
 * Acts as the SDK entry point: a process-wide singleton, created by the companion's configure and
 * cleared by dispose, that sets up MobileCore, paired-device storage and shared helpers from a
 * RequiredInterface and then hands out service objects. The service getters run inside
 * handler.syncCond, except the firmware update one, which always throws. Each of them checks that
 * the singleton is still set and, for device-bound services, validates the requested devices. It
 * then either reuses a cached live instance or builds a new one. Device-bound services are cached
 * per device set behind weak references, so a service the caller no longer holds can be collected
 * and rebuilt on the next request. Calls must go configure, then shared and the getters, then
 * dispose; after dispose a new configure is needed.
 */
package com.galvemex.mobilesdk

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler

import com.galvemex.mobilecore.AnalyticsLoggerService
import com.galvemex.mobilecore.LogService
import com.galvemex.mobilecore.MobileCoreController
import com.galvemex.mobilesdk.common.Disposable
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.common.Version
import com.galvemex.mobilesdk.common.internal.DeviceCombinationValidator
import com.galvemex.mobilesdk.common.internal.DeviceCombinationValidatorImpl
import com.galvemex.mobilesdk.common.internal.getTAG
import com.galvemex.mobilesdk.common.internal.isUsingAnyOfDevices
import com.galvemex.mobilesdk.common.internal.syncCond
import com.galvemex.mobilesdk.common.internal.toMap
import com.galvemex.mobilesdk.common.internal.infodata.InfoDataProvider
import com.galvemex.mobilesdk.common.internal.infodata.InfoDataProviderImpl
import com.galvemex.mobilesdk.requiredinterface.AnalyticsLogger
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.requiredinterface.MessageSeverity
import com.galvemex.mobilesdk.requiredinterface.RequiredInterface
import com.galvemex.mobilesdk.requiredinterface.internal.InfoRepositoryForwardCompatibilityDecorator
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.internal.DisposableServiceImpl
import com.galvemex.mobilesdk.services.common.internal.InfoRepositoryWrapper
import com.galvemex.mobilesdk.services.common.internal.MCPairedDeviceSerializer
import com.galvemex.mobilesdk.services.common.internal.PairedDeviceContextIdLogger
import com.galvemex.mobilesdk.services.common.internal.PairedDeviceStorage
import com.galvemex.mobilesdk.services.common.internal.connectdevicevalidator.FirmwareCompatibilityConnectDeviceValidator
import com.galvemex.mobilesdk.services.configuration.ConfigurationService
import com.galvemex.mobilesdk.services.configuration.internal.ConfigurationServiceImpl
import com.galvemex.mobilesdk.services.discovery.DiscoveryService
import com.galvemex.mobilesdk.services.discovery.internal.DiscoveryServiceImpl
import com.galvemex.mobilesdk.services.firmwareupdate.FirmwareUpdateService
import com.galvemex.mobilesdk.services.health.HealthService
import com.galvemex.mobilesdk.services.health.internal.HealthServiceImpl
import com.galvemex.mobilesdk.services.monitoring.MonitoringService
import com.galvemex.mobilesdk.services.monitoring.internal.InfoDbGlueMonitoring
import com.galvemex.mobilesdk.services.monitoring.internal.MonitoringServiceImpl
import com.galvemex.mobilesdk.services.pairing.PairingService
import com.galvemex.mobilesdk.services.pairing.internal.PairingServiceImpl
import com.galvemex.mobilesdk.services.remotecontrol.BasicRemoteControlService
import com.galvemex.mobilesdk.services.remotecontrol.PredefinedCustomProgramLocalisation
import com.galvemex.mobilesdk.services.remotecontrol.internal.BasicRemoteControlServiceBase
import com.galvemex.mobilesdk.services.remotecontrol.internal.BasicRemoteControlServiceImpl
import com.galvemex.mobilesdk.services.remotecontrol.internal.RemoteControlFactory
import com.galvemex.mobilesdk.services.zaltaro.ZaltaRoConfiguration
import com.galvemex.mobilesdk.services.zaltaro.ZaltaRoService
import com.galvemex.mobilesdk.services.zaltaro.internal.ZaltaRoServiceImpl

import java.lang.ref.WeakReference

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.SupervisorJob

/**
 * The private constructor means instances come only from the companion's configure, which stores
 * the single instance in sharedInstance. As a CoroutineScope, coroutines launched on it run on the
 * handler's dispatcher.
 */
class GalvemexMobile private constructor(private val requiredInterface: RequiredInterface) : CoroutineScope, Disposable {
    private val logger: Logger = requiredInterface.logger

    private val analyticsLogger: AnalyticsLogger = requiredInterface.analyticsLogger

    /**
     * The same handler drives the coroutine dispatcher and every syncCond call, and it is also
     * given to MobileCore, the paired-device storage and the remote control factory.
     */
    private val handler: Handler = requiredInterface.handler

    /**
     * Wraps the handler as a coroutine dispatcher, so coroutines in this scope run on that
     * handler's thread; the dispatcher is also handed to every new ConfigurationServiceImpl.
     */
    private val dispatcher: HandlerDispatcher =
        handler.asCoroutineDispatcher(GALVEMEX_MOBILE_DISPATCHER_NAME)

    /**
     * SupervisorJob keeps a failing child coroutine from cancelling its siblings or the scope
     * itself.
     */
    override val coroutineContext: CoroutineContext = dispatcher + SupervisorJob()

    /**
     * A private preferences file named by rootPreferencesName, shared by the paired-device storage
     * and the context-id logger.
     */
    private val rootPreferences: SharedPreferences =
        with(requiredInterface) {
            context.getSharedPreferences(rootPreferencesName, Context.MODE_PRIVATE)
        }

    /**
     * One decorator instance wraps the app's info repository. It is shared by MobileCore, the
     * remote control factory, the info data provider, health services and the monitoring glue, so
     * all of them read through the same forward-compatibility layer.
     */
    private val infoRepositoryForwardCompatibilityDecorator: InfoRepositoryForwardCompatibilityDecorator =
        InfoRepositoryForwardCompatibilityDecorator(requiredInterface.logger, requiredInterface.infoRepository)

    /**
     * Property initializers run in declaration order, so the decorator, handler and logger above
     * must be declared before this block. MobileCore is configured once per GalvemexMobile instance,
     * inside the constructor.
     */
    private val mobileCore: MobileCoreController =
        with(MobileCoreController) {
            logger.logMessage(MessageSeverity.INFO, this@GalvemexMobile.getTAG(), "Initialize MobileCore.")
            // MobileCore receives the context, the handler, the wrapped decorator, a log adapter,
            // and the developmentHdSupport and blockBimodalDevices flags taken from the required
            // interface.
            configure(
                requiredInterface.context,
                handler,
                InfoRepositoryWrapper(infoRepositoryForwardCompatibilityDecorator),
                MobileCoreLogService(requiredInterface.logger),
                MobileCoreController.MobileCoreConfiguration(
                    requiredInterface.developmentHdSupport,
                    requiredInterface.blockBimodalDevices
                )
            )
            // Inside with, this resolves to MobileCoreController's own sharedInstance, because the
            // with receiver is the innermost implicit receiver and takes precedence over this
            // class's companion.
            sharedInstance
        }.also {
            // Forwards MobileCore analytics events to the app's analytics logger through
            // MobileCoreAnalyticsLogger.
            it.analyticsLoggerService.registerObserver(MobileCoreAnalyticsLogger(analyticsLogger))
        }

    /**
     * Uses mobileCore.deviceSerializer, so it must be declared after mobileCore; the storage is
     * then handed to the validator, the context-id logger and every service built below.
     */
    private val pairedDeviceStorage: PairedDeviceStorage = PairedDeviceStorage(
        rootPreferences,
        MCPairedDeviceSerializer(mobileCore.deviceSerializer, logger, handler),
        logger,
        handler
    )

    /**
     * Each device-bound getter calls validate with the requested devices and its own service map
     * before it looks up or creates an instance.
     */
    private val deviceCombinationValidator: DeviceCombinationValidator =
        DeviceCombinationValidatorImpl(logger, pairedDeviceStorage)

    private val infoDataProvider: InfoDataProvider =
        InfoDataProviderImpl(logger, infoRepositoryForwardCompatibilityDecorator)

    /**
     * Receives the paired devices from storage at construction time; it is disposed at the end of
     * dispose.
     */
    private val pairedDeviceContextIdLogger =
        PairedDeviceContextIdLogger(logger, analyticsLogger, rootPreferences, pairedDeviceStorage.pairedDevices)

    /**
     * Discovery and pairing services are held weakly, so their getters rebuild them once the app
     * drops its last reference; the remote support service and the factory below are held strongly
     * until dispose.
     */
    private var discoveryService: WeakReference<DiscoveryServiceImpl>? = null
    private var pairingService: WeakReference<PairingServiceImpl>? = null
    private var zaltaRoService: ZaltaRoService? = null
    private var rcFactory: RemoteControlFactory? = null


    /**
     * A [BasicRemoteControlService] is linked to a set of devices.
     * Only one [BasicRemoteControlService] instance per set of devices is allowed.
     * Thus this is a map between the set of devices and the instances.
     */
    private var basicRemoteControlServices =
        mutableMapOf<Set<PairedDevice>, WeakReference<BasicRemoteControlServiceBase>>()

    /**
     * A [MonitoringService] is linked to a set of devices.
     * Only one [MonitoringService] instance per set of devices is allowed.
     * Thus this is a map between the set of devices and the instances.
     */
    private var monitoringServices =
        mutableMapOf<Set<PairedDevice>, WeakReference<MonitoringServiceImpl>>()

    /**
     * A [ConfigurationService] is linked to a set of devices.
     * Only one [ConfigurationService] instance per set of devices are allowed.
     * Thus this is a map between the set of devices and the instances.
     */
    private var configurationServices =
        mutableMapOf<Set<PairedDevice>, WeakReference<ConfigurationServiceImpl>>()

    /**
     * A [HealthService] is linked to a set of devices.
     * Only one [HealthService] instance per set of devices are allowed.
     * Thus this is a map between the set of devices and the instances.
     */
    private var healthServices =
        mutableMapOf<Set<PairedDevice>, WeakReference<HealthServiceImpl>>()

    /**
     * Built on first use and then shared by every ConfigurationServiceImpl and
     * MonitoringServiceImpl this instance creates.
     */
    private val infoDbGlueMonitoring by lazy { InfoDbGlueMonitoring(infoRepositoryForwardCompatibilityDecorator) }

    /** Disposes and removes every service whose devices are not all contained in [devices]. */
    private fun <T : DisposableServiceImpl> cleanupServiceInstances(
        map: MutableMap<Set<PairedDevice>, WeakReference<T>>,
        devices: Set<PairedDevice>
    ) {
        // Keys are collected first and removed afterwards, because removing entries from the map
        // while iterating its keys with forEach risks a ConcurrentModificationException.
        val outdatedKeys = ArrayList<Set<PairedDevice>>()
        map.keys.forEach {
            // Example: with paired devices {A, B}, a key {A, B} or {A} stays, while {A, C} is
            // outdated because C is not paired. An empty key, as the health service default uses,
            // is always contained and never removed.
            if (!devices.containsAll(it)) {
                outdatedKeys.add(it)
            }
        }
        outdatedKeys.forEach {
            // The service is disposed only if its weak reference still resolves; the entry is
            // removed either way.
            map[it]?.get()?.dispose()
            map.remove(it)
        }
    }

    /**
     * Handed to PairingServiceImpl as a callback: it reads the current paired devices from the
     * pairing service and prunes all four service maps against that set. Calling getPairingService
     * here creates a pairing service if no live one exists.
     */
    private fun cleanupServicesInstances() {
        with(getPairingService().getPairedDevices().value) {
            cleanupServiceInstances(basicRemoteControlServices, this)
            cleanupServiceInstances(monitoringServices, this)
            cleanupServiceInstances(configurationServices, this)
            cleanupServiceInstances(healthServices, this)
        }
    }

    /** Returns a FirmwareCompatibilityConnectDeviceValidator instance. */
    private fun getFirmwareCompatibilityValidator(devices: Set<PairedDevice>) =
        FirmwareCompatibilityConnectDeviceValidator(devices, requiredInterface.logger, infoDataProvider)

    /**
     * Creates the remote control factory on the first call and caches it in rcFactory, so remote
     * control and pairing services share one factory until dispose sets it back to null.
     */
    private fun getRcFactory(): RemoteControlFactory =
        rcFactory
            ?: run {
                logger.logMessage(MessageSeverity.DEBUG, getTAG(), "Initialize RemoteControlFactory.")
                RemoteControlFactory(
                    mobileCore,
                    requiredInterface.context,
                    handler,
                    logger,
                    infoRepositoryForwardCompatibilityDecorator,
                    requiredInterface.fittingStateClientConfiguration)
                    .also {
                        rcFactory = it
                    }
            }

    /**
     * Handed to PairingServiceImpl as a callback. Checks the four service maps in a fixed order
     * and returns true at the first match, logging a warning that names that service; later maps
     * are not checked once one matches.
     */
    private fun isAnyServiceUsing(devices: Set<PairedDevice>): Boolean =
        when {
            basicRemoteControlServices.isUsingAnyOfDevices(devices) -> {
                logger.logMessage(MessageSeverity.WARNING, getTAG(), "The BasicRemoteControl service is using any of the devices.")
                true
            }
            monitoringServices.isUsingAnyOfDevices(devices) -> {
                logger.logMessage(MessageSeverity.WARNING, getTAG(), "The Monitoring service is using any of the devices.")
                true
            }
            configurationServices.isUsingAnyOfDevices(devices) -> {
                logger.logMessage(MessageSeverity.WARNING, getTAG(), "The Configuration service is using any of the devices.")
                true
            }
            healthServices.isUsingAnyOfDevices(devices) -> {
                logger.logMessage(MessageSeverity.WARNING, getTAG(), "The Health service is using any of the devices.")
                true
            }
            else -> false
        }

    /**
     * Tests the companion's sharedInstance, not this object's disposed flag. Because dispose
     * clears sharedInstance, every getter called after dispose throws this InvalidState
     * SMException.
     */
    private fun throwIfNotInitialized() {
        if (sharedInstance == null) {
            val message = "The SDK must be initialized before its usage."
            logger.logMessage(MessageSeverity.ERROR, getTAG(), message)
            throw SMException(SMError.InvalidRequest(InvalidRequestReason.InvalidState(message)))
        }
    }

    override var disposed: Boolean = false
        private set

    /**
     * Disposes the services first, then MobileCore, and clears every cache so no disposed instance
     * can be handed out again. The whole teardown runs in handler.syncCond, like the service
     * getters.
     */
    override fun dispose() {
        logger.logMessage(MessageSeverity.INFO, getTAG(), "Dispose GalvemexMobile.")
        handler.syncCond {
            discoveryService?.get()?.dispose()
            discoveryService = null
            pairingService?.get()?.dispose()
            pairingService = null
            // Entries whose weak reference has already been cleared are skipped by the safe call
            // and simply dropped by clear.
            basicRemoteControlServices.forEach { it.value.get()?.dispose() }
            basicRemoteControlServices.clear()
            monitoringServices.forEach { it.value.get()?.dispose() }
            monitoringServices.clear()
            configurationServices.forEach { it.value.get()?.dispose() }
            configurationServices.clear()
            healthServices.forEach { it.value.get()?.dispose() }
            healthServices.clear()
            zaltaRoService?.dispose()
            zaltaRoService = null
            MobileCoreController.dispose()
            rcFactory = null
            disposed = true
            // From here on, the shared getter and throwIfNotInitialized throw, and configure may
            // create a new instance.
            sharedInstance = null
            pairedDeviceContextIdLogger.dispose()
            logger.logMessage(MessageSeverity.INFO, getTAG(), "GalvemexMobile disposed.")
        }
    }

    /**
     * Check preconditions for the [BasicRemoteControlService] and returns the service.
     *
     * This method checks if the preconditions are met, e.g. the specified [devices] can be used
     * together to create a [BasicRemoteControlService] and if a service instance already exists
     * for the specified [devices].
     * If one of the preconditions cannot be met, a [SMException] is thrown.
     * If an instance already exists, it will be returned.
     * If no instance exists, a new instance will be created and returned.
     *
     * @param devices [PairedDevice]s to create the [BasicRemoteControlService] for.
     * @return [BasicRemoteControlService] instance.
     */
    fun getBasicRemoteControlService(devices: Set<PairedDevice>, predefinedCustomProgramLocalisation: PredefinedCustomProgramLocalisation? = null): BasicRemoteControlService =
        handler.syncCond<BasicRemoteControlService> {
            // Runs first, so an unconfigured or disposed SDK fails before the devices are
            // validated.
            throwIfNotInitialized()
            deviceCombinationValidator.validate(devices, "BasicRemoteControlService", basicRemoteControlServices)
            // toSet builds a new set, so the cache key cannot change if the caller later mutates
            // the set it passed in.
            val deviceSet = devices.toSet()
            val service = basicRemoteControlServices[deviceSet]?.get()
            // A cleared weak reference and a disposed service both lead to a new instance that
            // replaces the old map entry.
            if (service == null || service.disposed) {
                val rcFactory = getRcFactory()
                // Creation goes through requiredInterface.serviceProvider, with the shared factory
                // and one firmware compatibility validator bound to this device set.
                val bcService =
                    requiredInterface.serviceProvider
                        .getBasicRemoteControlService(deviceSet, requiredInterface, pairedDeviceStorage, rcFactory, listOf(getFirmwareCompatibilityValidator(deviceSet)))
                basicRemoteControlServices[deviceSet] = WeakReference(bcService)
            } else {
                logger.logMessage(MessageSeverity.DEBUG, getTAG(), "Reuse existing BasicRemoteControlService.")
            }
            // The localisation is applied on every call, including to a reused service, so a call
            // with the default null clears a value set earlier. The cast skips services that are
            // not BasicRemoteControlServiceImpl. The throw covers a weak reference that no longer
            // resolves.
            return@syncCond basicRemoteControlServices[deviceSet]?.get().apply {
                (this as? BasicRemoteControlServiceImpl)?.predefinedCustomProgramLocalisation = predefinedCustomProgramLocalisation
            }
                ?: throw SMException(SMError.InternalError("Could not create BasicControlService instance."))
        }

    /**
     * Follows the same reuse-or-create flow as the remote control getter. Each new
     * ConfigurationServiceImpl also gets the SDK dispatcher and the shared monitoring glue.
     */
    fun getConfigurationService(devices: Set<PairedDevice>): ConfigurationService =
        handler.syncCond {
            throwIfNotInitialized()
            deviceCombinationValidator.validate(devices, "ConfigurationService", configurationServices)
            val deviceSet = devices.toSet()
            val service = configurationServices[deviceSet]?.get()
            if (service == null || service.disposed) {
                logger.debug(getTAG(), "Initializing ConfigurationService")
                val configurationService =
                    ConfigurationServiceImpl(deviceSet, requiredInterface, pairedDeviceStorage, listOf(getFirmwareCompatibilityValidator(deviceSet)), dispatcher, infoDbGlueMonitoring)
                configurationServices[deviceSet] = WeakReference(configurationService)
            } else {
                logger.debug(getTAG(), "Reusing existing ConfigurationService")
            }
            configurationServices[deviceSet]?.get()
                ?: throw SMException(SMError.InternalError("Could not create ConfigurationService instance"))
        }

    /**
     * Not bound to devices. A single discovery service wraps MobileCore's discovery service and is
     * rebuilt only when its weak reference is cleared or the service is disposed.
     */
    fun getDiscoveryService(): DiscoveryService =
        handler.syncCond<DiscoveryService> {
            throwIfNotInitialized()
            val service = discoveryService?.get()
            if (service == null || service.disposed) {
                logger.logMessage(MessageSeverity.DEBUG, getTAG(), "Initialize DiscoveryService.")
                discoveryService = WeakReference(
                    DiscoveryServiceImpl(
                        mobileCore.deviceDiscoveryService,
                        requiredInterface
                    )
                )
            } else {
                logger.logMessage(MessageSeverity.DEBUG, getTAG(), "Reuse existing DiscoveryService.")
            }
            discoveryService?.get()
                ?: throw SMException(SMError.InternalError("Could not create DiscoveryService instance."))
        }

    /**
     * Always throws an Unsupported InvalidRequest; no service is ever returned.
     */
    internal fun getFirmwareUpdateService(devices: Set<PairedDevice>):
            FirmwareUpdateService = throw SMException(SMError.InvalidRequest(InvalidRequestReason.Unsupported("Not yet implemented")))

    /**
     * Defaults to an empty device set, which is its own cache key, so calls without devices share
     * one HealthService. Unlike the other getters, it passes false as the fourth argument to
     * validate.
     */
    fun getHealthService(devices: Set<PairedDevice> = emptySet()): HealthService =
        handler.syncCond {
            throwIfNotInitialized()
            deviceCombinationValidator.validate(devices, "HealthService", healthServices, false)
            val deviceSet = devices.toSet()
            val service = healthServices[deviceSet]?.get()
            if (service == null || service.disposed) {
                logger.debug(getTAG(), "Initializing HealthService")
                val healthService =
                    HealthServiceImpl(deviceSet, requiredInterface, pairedDeviceStorage, listOf(getFirmwareCompatibilityValidator(deviceSet)), infoRepositoryForwardCompatibilityDecorator)
                healthServices[deviceSet] = WeakReference(healthService)
            } else {
                logger.debug(getTAG(), "Reusing existing HealthService")
            }
            healthServices[deviceSet]?.get()
                    ?: throw SMException(SMError.InternalError("Could not create HealthService instance"))
        }

    /**
     * Follows the same flow as the configuration getter; each new MonitoringServiceImpl shares the
     * lazily built monitoring glue.
     */
    fun getMonitoringService(devices: Set<PairedDevice>): MonitoringService =
        handler.syncCond{
            throwIfNotInitialized()
            deviceCombinationValidator.validate(devices, "MonitoringService", monitoringServices)
            val deviceSet = devices.toSet()
            val service = monitoringServices[deviceSet]?.get()
            if (service == null || service.disposed) {
                logger.debug(getTAG(), "Initializing MonitoringService")
                val monitoringService =
                    MonitoringServiceImpl(deviceSet, requiredInterface, pairedDeviceStorage, listOf(getFirmwareCompatibilityValidator(deviceSet)), infoDbGlueMonitoring)
                monitoringServices[deviceSet] = WeakReference(monitoringService)
            } else {
                logger.debug(getTAG(), "Reusing existing MonitoringService")
            }
            monitoringServices[deviceSet]?.get()
                    ?: throw SMException(SMError.InternalError("Could not create MonitoringService instance"))
        }

    /**
     * The factory is created before the reuse check, so it exists whenever a pairing service does.
     * The pairing service gets isAnyServiceUsing and cleanupServicesInstances as function
     * references, which ties pairing changes back to the service maps here.
     */
    fun getPairingService(): PairingService =
        handler.syncCond<PairingService> {
            throwIfNotInitialized()
            val rcFactory = getRcFactory()
            val service = pairingService?.get()
            if (service == null || service.disposed) {
                logger.logMessage(MessageSeverity.DEBUG, getTAG(), "Initialize PairingService.")
                pairingService = WeakReference(
                    PairingServiceImpl(
                        mobileCore.pairingService,
                        pairedDeviceStorage,
                        rcFactory,
                        requiredInterface,
                        ::isAnyServiceUsing,
                        ::cleanupServicesInstances
                    )
                )
            } else {
                logger.logMessage(MessageSeverity.DEBUG, getTAG(), "Reuse existing PairingService.")
            }
            pairingService?.get()
                ?: throw SMException(SMError.InternalError("Could not create PairingService instance."))
        }

    /**
     * Holds at most one remote support service, by strong reference. Example: a first call with
     * configuration X creates it; a second call with an equal X returns the same object; a call
     * with Y while it is live throws; after it is disposed, a call with Y builds a new one with Y.
     */
    fun getZaltaRoService(configuration: ZaltaRoConfiguration): ZaltaRoService =
        handler.syncCond<ZaltaRoService> {
            throwIfNotInitialized()

            // Only one remote support service may exist. A disposed one is replaced using the new
            // configuration. A live ZaltaRoServiceImpl with an unequal configuration causes
            // a throw, while an equal configuration reuses it.
            if (zaltaRoService != null) {
                if (zaltaRoService?.disposed == true) {
                    zaltaRoService = ZaltaRoServiceImpl(
                            requiredInterface.context,
                            requiredInterface.handler,
                            requiredInterface.logger,
                            requiredInterface.networkConfig,
                            configuration,
                            pairedDeviceStorage
                        )
                } else {
                    // The comparison uses the configuration's equals; a service that is not a
                    // ZaltaRoServiceImpl is kept whatever configuration is passed.
                    val existingConfiguration = (zaltaRoService as? ZaltaRoServiceImpl)?.configuration
                    if (zaltaRoService is ZaltaRoServiceImpl && existingConfiguration != configuration) {
                        throw SMException(SMError.InvalidRequest(InvalidRequestReason.InvalidState("A remote support service with a different " +
                                "configuration is still in use." +
                                "There is only one remote support service instance allowed at a time.")))
                    }
                }
            }

            // The field is null here only on the first call or after dispose has cleared it.
            if (zaltaRoService == null) {
                logger.logMessage(MessageSeverity.DEBUG, getTAG(), "Initialize ZaltaRoService.")
                zaltaRoService = ZaltaRoServiceImpl(
                        requiredInterface.context,
                        requiredInterface.handler,
                        requiredInterface.logger,
                        requiredInterface.networkConfig,
                        configuration,
                        pairedDeviceStorage
                    )
            } else {
                logger.logMessage(MessageSeverity.DEBUG, getTAG(), "Reuse existing ZaltaRoService.")
            }
            zaltaRoService
                ?: throw SMException(SMError.InternalError("Could not create ZaltaRoService instance."))
        }

    companion object {
        private const val GALVEMEX_MOBILE_DISPATCHER_NAME = "Galvemex_mobile_dispatcher"
        private const val rootPreferencesName = "com.galvemex.mobilesdk"

        /**
         * Throws the same InvalidState SMException as throwIfNotInitialized until configure has
         * run, and again after dispose.
         */
        val shared: GalvemexMobile
            get() = sharedInstance ?: throw SMException(SMError.InvalidRequest(InvalidRequestReason.InvalidState("The SDK must be initialized before its usage.")))

        private var sharedInstance: GalvemexMobile? = null

        /**
         * Allows one live instance: a second call without dispose in between throws InvalidState.
         * The first call, or one after dispose, builds the instance, which configures MobileCore
         * during its construction.
         */
        fun configure(requiredInterface: RequiredInterface) {
            if (sharedInstance != null) {
                val message = "The SDK has to be disposed explicitly before it can be re-initialized again."
                requiredInterface.logger.logMessage(MessageSeverity.DEBUG, getTAG(), message)
                throw SMException(SMError.InvalidRequest(InvalidRequestReason.InvalidState(message)))
            } else {
                requiredInterface.logger.logMessage(MessageSeverity.DEBUG, getTAG(), "Use existing GalvemexMobile instance.")
                sharedInstance = GalvemexMobile(requiredInterface)
            }
        }
    }

    /**
     * A fixed SDK version string reported by this build.
     */
    val version: Version = Version("9.0.0.1240")

    /**
     * Adapts the app's Logger to MobileCore's LogService. Each level maps to the Logger method of
     * the same name, a null tag falls back to this adapter's getTAG(), and a null message becomes
     * an empty string.
     */
    internal class MobileCoreLogService(val logger: Logger) : LogService {


        override fun debug(
            tag: String?,
            message: String?
        ) {
            logger.debug(tag ?: getTAG(), message ?: "")
        }

        override fun error(
            tag: String?,
            message: String?
        ) {
            logger.error(tag ?: getTAG(), message ?: "")
        }

        override fun info(
            tag: String?,
            message: String?
        ) {
            logger.info(tag ?: getTAG(), message ?: "")
        }

        override fun warning(
            tag: String?,
            message: String?
        ) {
            logger.warning(tag ?: getTAG(), message ?: "")
        }
    }

    /**
     * An observer registered on MobileCore's analytics logger service; each event's Bundle is
     * turned into a map with toMap before it reaches the app's AnalyticsLogger.
     */
    internal class MobileCoreAnalyticsLogger(val logger: AnalyticsLogger) : AnalyticsLoggerService.Observer {


        override fun onAnalyticsLogger(
            event: String,
            params: Bundle
        ) {
            logger.logEvent(event, params.toMap())
        }
    }
}
