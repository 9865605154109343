/*
 * Kotlin health service that ties a shared health API, a connection service and a device
 * connection manager into one service whose lifecycle follows connection events. start runs the
 * validators, starts the connection service, sets STARTING and subscribes to connection-state
 * events. Each event is posted to the handler, where it rewrites per-device states and moves the
 * service between STARTING, RUNNING and STOPPED. The sync, profile, records, statistics,
 * live-values and analytics providers all call the same healthImplApi instance.
 * healthSupportedState is recomputed from the supported-metrics observables of the sync and
 * live-values providers, and dispose tears these parts down before calling the base class.
 */
package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.ObserverToken
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.common.internal.getTAG
import com.galvemex.mobilesdk.common.internal.syncCond
import com.galvemex.mobilesdk.requiredinterface.RequiredInterface
import com.galvemex.mobilesdk.requiredinterface.internal.InfoRepositoryForwardCompatibilityDecorator
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceState
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.ServiceState
import com.galvemex.mobilesdk.services.common.internal.BaseDeviceServiceImpl
import com.galvemex.mobilesdk.services.common.internal.ConnectionService
import com.galvemex.mobilesdk.services.common.internal.ConnectionUsage
import com.galvemex.mobilesdk.services.common.internal.DeviceConnectionState
import com.galvemex.mobilesdk.services.common.internal.PairedDeviceStorage
import com.galvemex.mobilesdk.services.common.internal.ServiceConnectionState
import com.galvemex.mobilesdk.services.common.internal.connectdevicevalidator.ConnectDeviceValidator
import com.galvemex.mobilesdk.services.common.internal.startservicevalidator.HasDevicesStartServiceValidator
import com.galvemex.mobilesdk.services.common.internal.startservicevalidator.NoBimodalHearingTypeStartServiceValidator
import com.galvemex.mobilesdk.services.common.internal.startservicevalidator.StartServiceValidator
import com.galvemex.mobilesdk.services.health.HealthService
import java.lang.ref.WeakReference

/**
 * Default arguments may read earlier parameters, so unless a caller passes its own healthImplApi,
 * it receives the same analyticsLogger, consent provider and deviceConnectionManager instances
 * that this class keeps and later disposes.
 */
internal class HealthServiceImpl(
    devicesToUse: Set<PairedDevice>,
    requiredInterface: RequiredInterface,
    pairedDeviceStorage: PairedDeviceStorage,
    connectDeviceValidators: List<ConnectDeviceValidator>,
    infoRepository: InfoRepositoryForwardCompatibilityDecorator,
    connectionService: ConnectionService = ConnectionService(
        devices = devicesToUse,
        logger = requiredInterface.logger,
        handler = requiredInterface.handler,
        connectionUsage = ConnectionUsage.Standard,
        deviceStorage = pairedDeviceStorage,
        connectDeviceValidators = connectDeviceValidators
    ),
    private val analyticsLogger: HealthAnalyticsLogger = HealthAnalyticsLogger(requiredInterface.analyticsLogger),
    private val deviceConnectionManager: HealthDeviceConnectionManager = HealthDeviceConnectionManager(),
    private val healthAnalyticsConsentProvider: HealthAnalyticsConsentProvider = HealthAnalyticsConsentProvider(
        sdkConsentProvider = requiredInterface.consentProvider, logger = requiredInterface.logger
    ),
    private val healthImplApi: HealthCompApi = HealthCompApiImpl(
        context = requiredInterface.context,
        handler = requiredInterface.handler,
        infoRepository = infoRepository,
        devices = devicesToUse,
        analyticsLogger = analyticsLogger,
        healthAnalyticsConsentProvider = healthAnalyticsConsentProvider,
        deviceConnectionManager = deviceConnectionManager
    ),
) : BaseDeviceServiceImpl(
    devicesToUse = devicesToUse,
    logger = requiredInterface.logger,
    handler = requiredInterface.handler,
    connectionService = connectionService
), HealthService {
    // Both tokens are kept so unregisterDevicesSupportedMetricsEvents can detach the observers on
    // dispose.
    private var devicesSupportedLiveMetricsObserverToken: ObserverToken? = null
    private var devicesSupportedSyncMetricsObserverToken: ObserverToken? = null
    // These two flags cache the last result of each metrics observer, because each callback only
    // sees its own provider's map but must OR in the other one's result.
    private var hasAnyLiveValuesFeature: Boolean = false
    private var hasAnySyncFeature: Boolean = false
    // Every device starts as STOPPED; this same map object is assigned back to deviceStates when a
    // stop completes.
    private val defaultDeviceStates = devicesToUse.associateWith { DeviceState.STOPPED }.toMutableMap()

    override val healthSupportedState = Observable(false, handler, logger)
    override val sync = HealthSyncProviderImpl(healthService = this, healthCompSync = healthImplApi, devicesToUse = devicesToUse)
    override val userProfile = HealthUserProfileProviderImpl(healthService = this, api = healthImplApi)
    override val records = HealthRecordsProviderImpl(healthService = this, api = healthImplApi)
    override val statistics = HealthStatisticsProviderImpl(healthService = this, api = healthImplApi)
    override val liveValues = HealthLiveValuesProviderImpl(serviceImpl = this, healthCompLiveValues = healthImplApi)
    override val analytics = HealthAnalyticsProviderImpl(healthImplApi)

    // Initializers run in textual order, so sync and liveValues already exist when their observers
    // are registered here.
    init {
        registerDevicesSupportedMetricsEvents()
        deviceConnectionManager.registerDeviceStates(this.deviceStates)
    }

    private val hasDevicesStartServiceValidator: HasDevicesStartServiceValidator by lazy {
        HasDevicesStartServiceValidator(devicesToUse, logger)
    }

    private val noBimodalHearingTypeStartServiceValidator: NoBimodalHearingTypeStartServiceValidator by lazy {
        NoBimodalHearingTypeStartServiceValidator(devices, logger)
    }

    // listOf reads both lazy validators right away, so they are built during construction, in the
    // listed order. The first uses devicesToUse while the second uses the base class's devices.
    override val startServiceValidators: List<StartServiceValidator> =
        listOf(serviceStateStartServiceValidator, hasDevicesStartServiceValidator, noBimodalHearingTypeStartServiceValidator)

    // The disposed check runs inside the posted block and reports a failure through result.
    // A null error from the API means success.
    override fun deleteAllData(result: (AsyncResult<Unit, SMError>) -> Unit) {
        handler.asyncCond {
            if (checkAndLogIfDisposed("Exception while deleteAllData(), reason: service is disposed")) {
                result.invoke(
                    AsyncResult.Failure(
                        SMError.InvalidRequest(
                            InvalidRequestReason.InvalidState("Exception while deleteAllData(), reason: service is disposed")
                        )
                    )
                )
                return@asyncCond
            }
            // A non-null error becomes a Failure through toSMError, and a null error becomes
            // Success(Unit).
            healthImplApi.deleteAllData { error ->
                result.invoke(
                    if (error != null) AsyncResult.Failure(error.toSMError()) else AsyncResult.Success(Unit)
                )
            }
        }
    }

    override fun start(
        result: ((AsyncResult<Unit, SMError>) -> Unit)?,
        onError: ((SMError) -> Unit)?
    ) {
        logger.debug(getTAG(this), "Received request to start HealthService")
        // onError replaces any earlier callback even if the validation below then rejects the
        // start.
        this.errorCallback = onError
        // Each step only runs inside the previous step's continuation. The connection service is
        // started from checkAndStartService's block, and the state change and event subscription
        // happen in startConnectionService's block.
        checkAndStartService(result) {
            startConnectionService(result) {
                setServiceState(ServiceState.STARTING)
                registerConnectionServiceEvents()
            }
        }
    }

    override fun stop(result: ((AsyncResult<Unit, SMError>) -> Unit)?) {
        logger.debug(getTAG(this), "Received request to stop HealthService")
        // This rejects a disposed service at call time. The posted block checks again, because
        // dispose can run before the block executes.
        throwIfDisposed()
        handler.asyncCond {
            if (checkAndLogIfDisposed("Cannot stop the HalthService, reason: service is disposed")) {
                result?.invoke(
                    AsyncResult.Failure(
                        SMError.InvalidRequest(
                            InvalidRequestReason.InvalidState("Cannot stop the HalthService, reason: service is disposed")
                        )
                    )
                )
                return@asyncCond
            }

            // Only STARTING or RUNNING may be stopped, so a second stop while STOPPING fails with
            // InvalidState.
            if (!serviceState.value.canServiceBeStopped) {
                logger.debug(
                    getTAG(this),
                    "Cannot stop HealthService, reason: service already stopping/stopped"
                )
                result?.invoke(
                    AsyncResult.Failure(
                        SMError.InvalidRequest(
                            InvalidRequestReason.InvalidState("Cannot stop HealthService, reason: service already stopping/stopped")
                        )
                    )
                )
                return@asyncCond
            }

            // When the connection service is already disconnected, the stop completes right here
            // with STOPPED and Success, without waiting for a Disconnected event.
            if (connectionService.state.value.isDisconnected) {
                logger.debug(
                    getTAG(this),
                    "ConnectionService is disconnected. Stop it anyway to release connections."
                )
                connectionService.stop()
                setServiceState(ServiceState.STOPPED)
                result?.invoke(AsyncResult.Success(Unit))
                return@asyncCond
            }
            logger.debug(getTAG(this), "Stopping HealthService")
            // The callback is kept and only invoked once handleServiceConnectionStateDisconnected
            // sees the Disconnected event while STOPPING.
            this@HealthServiceImpl.stopResultCallback = result
            setServiceState(ServiceState.STOPPING)
            connectionService.stop()
        }
    }

    override fun dispose() {
        // The disposed flag makes a repeated dispose a no-op. The child providers, the metric
        // observers and the consent provider are released before super.dispose().
        handler.syncCond {
            if (disposed) {
                logger.debug(getTAG(this), "Ignoring request to dispose the service, reason: already disposed")
                return@syncCond
            }
            logger.debug(getTAG(this), "Disposing the service")
            sync.dispose()
            liveValues.dispose()
            deviceConnectionManager.dispose()
            unregisterDevicesSupportedMetricsEvents()
            healthAnalyticsConsentProvider.dispose()
            super.dispose()
        }
    }

    // STOPPING and STOPPED both yield false, as does any other state.
    private val ServiceState.canServiceBeStopped: Boolean
        get() = this == ServiceState.STARTING || this == ServiceState.RUNNING

    private fun registerDevicesSupportedMetricsEvents() {
        if (disposed) {
            logger.info(getTAG(this), "service is disposed, ignoring registering to health supported features events")
            return
        }
        // Each callback sets its flag to true if any device has a non-empty metric set. For
        // example, sync {A: {}, B: {steps}} gives true, so the health state is true even when live
        // values report {A: {}}.
        devicesSupportedSyncMetricsObserverToken = sync.devicesSupportedMetrics.register {
            val self = WeakReference(this@HealthServiceImpl).get() ?: return@register
            self.hasAnySyncFeature = it.any { metrics -> metrics.value.isNotEmpty() }
            self.healthSupportedState.value = self.hasAnyLiveValuesFeature || self.hasAnySyncFeature
        }

        devicesSupportedLiveMetricsObserverToken = liveValues.devicesSupportedMetrics.register {
            val self = WeakReference(this@HealthServiceImpl).get() ?: return@register
            self.hasAnyLiveValuesFeature = it.any { metrics -> metrics.value.isNotEmpty() }
            self.healthSupportedState.value = self.hasAnyLiveValuesFeature || self.hasAnySyncFeature
        }
    }

    // Nulling the tokens after unregistering lets a second call skip both through the safe calls.
    private fun unregisterDevicesSupportedMetricsEvents() {
        devicesSupportedSyncMetricsObserverToken?.unregister()
        devicesSupportedSyncMetricsObserverToken = null
        devicesSupportedLiveMetricsObserverToken?.unregister()
        devicesSupportedLiveMetricsObserverToken = null
    }

    private fun registerConnectionServiceEvents() {
        observeConnectionServiceEvents { event ->
            handleConnectionServiceStateChange(event)
        }
    }

    // Disposal is checked both before posting and inside the posted block, because dispose can
    // happen in between. Device states are updated for every event, but only Connecting,
    // Connected, PartiallyConnected and Disconnected change the service state.
    private fun handleConnectionServiceStateChange(state: ServiceConnectionState) {
        if (disposed) {
            logger.info(getTAG(this), "Service is disposed, ignoring ServiceConnectionState change")
            return
        }
        handler.asyncCond {
            if (checkAndLogIfDisposed()) {
                return@asyncCond
            }

            updateDeviceStatesAndNotify(state.connectionsStates)

            if (state is ServiceConnectionState.Connecting) {
                handleServiceConnectionStateConnecting()
            } else if (state is ServiceConnectionState.Connected || state is ServiceConnectionState.PartiallyConnected) {
                handleServiceConnectionStateConnected()
            } else if (state is ServiceConnectionState.Disconnected) {
                handleServiceConnectionStateDisconnected()
            }
        }
    }

    // PartiallyConnected counts as connected, so one linked device is enough to move STARTING to
    // RUNNING. A RUNNING service stays RUNNING.
    private fun handleServiceConnectionStateConnected() {
        if (serviceState.value == ServiceState.STARTING) {
            setServiceState(ServiceState.RUNNING)
        }
    }

    // A reconnect after RUNNING drops the service back to STARTING until the next connected event.
    private fun handleServiceConnectionStateConnecting() {
        if (serviceState.value == ServiceState.RUNNING) {
            setServiceState(ServiceState.STARTING)
        }
    }

    // A disconnect in any state other than STOPPING only updates device states. Events are
    // unsubscribed first so no later event arrives. The state becomes STOPPED before the stop
    // callback runs, and the callback is cleared so it fires only once.
    private fun handleServiceConnectionStateDisconnected() {
        if (serviceState.value == ServiceState.STOPPING) {
            logger.debug(
                getTAG(this), "Connection service disconnected, setting service state to STOPPED and cleaning up"
            )

            unregisterConnectionServiceEvents()
            setServiceState(ServiceState.STOPPED)
            stopResultCallback?.invoke(AsyncResult.Success(Unit))
            stopResultCallback = null
            deviceStates.value = defaultDeviceStates
        }
    }

    // Every service-state change in this class goes through here, so each transition is logged
    // with its new value.
    private fun setServiceState(state: ServiceState) {
        serviceState.value = state
        logger.debug(getTAG(this), "ServiceState updated to ${serviceState.value}")
    }

    // Only devices already present in deviceStates are updated. Extra entries in connectionStates
    // are ignored, and a connection state outside the four mapped kinds leaves that device
    // unchanged. For example, {L: STOPPED, R: STOPPED} with {L: Connected} becomes {L: RUNNING, R:
    // STOPPED}.
    private fun updateDeviceStatesAndNotify(connectionStates: Map<PairedDevice, DeviceConnectionState>) {
        // the current device states map is updated in place
        val states = deviceStates.value

        deviceStates.value.forEach { (device, _) ->
            if (connectionStates.containsKey(device)) {
                connectionStates[device]?.let {
                    val deviceState: DeviceState = when (it) {
                        DeviceConnectionState.Connected -> DeviceState.RUNNING
                        DeviceConnectionState.Connecting -> DeviceState.STARTING
                        DeviceConnectionState.Disconnecting -> DeviceState.STOPPING
                        is DeviceConnectionState.Disconnected -> DeviceState.STOPPED
                        else -> return@forEach
                    }
                    // Replacing the value of a key that is already present changes no keys, so
                    // this write happens while forEach walks the same map.
                    states[device] = deviceState
                }
            }
        }
        deviceStates.value = states
        // The same map instance is assigned back to deviceStates, so observers are notified
        // explicitly to push the change.
        deviceStates.notifyObservers()
    }

}
