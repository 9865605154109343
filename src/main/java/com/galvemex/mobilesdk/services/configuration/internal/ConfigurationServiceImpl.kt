/*
 * Runs a configuration service for at most two paired devices and gates each configuration request
 * on service state, feature support and CROS devices. At construction the devices are registered
 * with the monitoring delegate through `configuring`; once no device is still being added, the
 * available features are read into `devicesFeaturesState`. `start` brings up the connection
 * service and sets STARTING, and a later Connected event promotes it to RUNNING. `stop` sets
 * STOPPING and waits for a Disconnected event to finish, then resets device states. The monitoring
 * delegate, `configuring`, the double tap coordinator and the feature objects all share this
 * service instance.
 */
package com.galvemex.mobilesdk.services.configuration.internal

import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.common.internal.isBlockedForCros
import com.galvemex.mobilesdk.common.internal.syncCond
import com.galvemex.mobilesdk.common.internal.toLeftAndRightPair
import com.galvemex.mobilesdk.requiredinterface.RequiredInterface
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.CrosIdentification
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
import com.galvemex.mobilesdk.services.common.internal.startservicevalidator.DevicesAddedStartServiceValidator
import com.galvemex.mobilesdk.services.common.internal.startservicevalidator.StartServiceValidator
import com.galvemex.mobilesdk.services.configuration.ConfigurationService
import com.galvemex.mobilesdk.services.monitoring.internal.InfoDbGlueMonitoring
import com.galvemex.mobilesdk.services.monitoring.internal.MonitoringDelegateImpl
import com.galvemex.mobilesdk.services.monitoring.internal.MonitoringDeviceImpl
import com.galvemex.monitoring.MODeviceFeature
import com.galvemex.monitoring.MODeviceResult
import com.galvemex.monitoring.MOFeature
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * The defaults are built from `requiredInterface`. The default `configuring` is given the same
 * `monitoringDelegate` and `monitoringDeviceImpl` references as the rest of the class, so result
 * callbacks registered on the delegate here see the operations that `configuring` starts.
 */
internal class ConfigurationServiceImpl internal constructor(
    devicesToUse: Set<PairedDevice>,
    requiredInterface: RequiredInterface,
    pairedDeviceStorage: PairedDeviceStorage,
    connectDeviceValidators: List<ConnectDeviceValidator>,
    dispatcher: CoroutineDispatcher,
    infoDbGlueMonitoring: InfoDbGlueMonitoring,
    internal val monitoringDelegate: WeakReference<MonitoringDelegateImpl> = WeakReference(
        MonitoringDelegateImpl(requiredInterface.handler)
    ),
    connectionService: ConnectionService = ConnectionService(
        devicesToUse,
        requiredInterface.logger,
        requiredInterface.handler,
        ConnectionUsage.Standard,
        pairedDeviceStorage,
        connectDeviceValidators
    ),
    monitoringDeviceImpl: WeakReference<MonitoringDeviceImpl> = WeakReference(MonitoringDeviceImpl(
        requiredInterface.handler,
        requiredInterface.logger
    )),
    private val configuring: Configuring = ConfiguringImpl(
        monitoringDelegate, monitoringDeviceImpl, requiredInterface.handler,
        infoDbGlueMonitoring
    )
) : BaseDeviceServiceImpl(
    devicesToUse,
    requiredInterface.logger,
    requiredInterface.handler,
    connectionService
), ConfigurationService, CoroutineScope {

    /**
     * With a SupervisorJob, a failing child coroutine does not cancel the scope or its other
     * children.
     */
    override val coroutineContext: CoroutineContext = dispatcher + SupervisorJob()

    /**
     * Set to true by any failed add-device result. This class never sets it back to false, so one
     * failure stays visible to the devices-added start validator for the life of the instance.
     */
    private val hadErrorAddingDevice: Observable<Boolean> = Observable(
        false,
        handler,
        logger
    )

    /**
     * Although lazy, it is first read while `startServiceValidators` is built below, so it is
     * created during construction.
     */
    private val devicesAddedStartServiceValidator: DevicesAddedStartServiceValidator by lazy {
        DevicesAddedStartServiceValidator(hadErrorAddingDevice, logger)
    }
    
    /**
     * The devices-added check comes before the base class service-state check in this list.
     */
    override val startServiceValidators: List<StartServiceValidator> =
        listOf(devicesAddedStartServiceValidator, serviceStateStartServiceValidator)

    /**
     * Every device starts with an empty feature list, so every feature check fails as unsupported
     * until `handleReadFeatureStatesResults` replaces the map. Its keys are also what the CROS
     * checks look at.
     */
    internal val devicesFeaturesState: Observable<Map<PairedDevice, List<MOFeature>>> = Observable(
        mutableMapOf<PairedDevice, List<MOFeature>>().apply {
            devicesToUse.forEach { device ->
                put(device, mutableListOf<MOFeature>())
            }
        }, handler, logger
    )

    /**
     * Per-device double tap state, emptied when a stop completes in
     * `handleServiceConnectionStateDisconnected`.
     */
    private var doubleTapControls: MutableMap<PairedDevice, DoubleTapControlModel> = mutableMapOf()

    /**
     * All-STOPPED snapshot that a completed stop copies back into `deviceStates`.
     */
    private val defaultDeviceStates = createDefaultDeviceStateMap(devicesToUse)

    /**
     * One coordinator backs both double tap features, so `dispose` only has to dispose it once.
     */
    private val doubleTapCoordinator: DoubleTapCoordinator =
        DoubleTapCoordinator(configuring, this, dispatcher)

    /**
     * Each feature object receives the shared `configuring` and this service.
     */
    override val autoOn: AutoOnDeviceFeatureImpl =
        AutoOnDeviceFeatureImpl(configuring, this)

    override val acceptEndCallOrAcceptStream: AcceptEndCallOrAcceptStreamDeviceFeatureImpl =
        AcceptEndCallOrAcceptStreamDeviceFeatureImpl(doubleTapCoordinator)

    override val doubleTapAction: DoubleTapActionDeviceFeatureImpl =
        DoubleTapActionDeviceFeatureImpl(doubleTapCoordinator)

    override val bootTimestamp: BootTimestampDeviceFeatureImpl =
        BootTimestampDeviceFeatureImpl(configuring, this)

    override val iBeacon: IBeaconDeviceFeatureImpl =
        IBeaconDeviceFeatureImpl(configuring, this)

    override val hfpWideBand: HfpWideBandDeviceFeatureImpl =
        HfpWideBandDeviceFeatureImpl(configuring, this)

    override val tapSensitivity: TapSensitivityDeviceFeatureImpl =
        TapSensitivityDeviceFeatureImpl(configuring, this)

    override val rendezvousId: RendezvousIdDeviceFeatureImpl =
        RendezvousIdDeviceFeatureImpl(configuring, this)

    /**
     * Declared after all property initializers, so the delegate, the callbacks and `configuring`
     * exist when it runs.
     */
    init {
        // Throws `SMException` from the constructor when more than two devices are given.
        storeDevicesForConfiguring()
    }

    /**
     * Example: devices {L, R} give {L: STOPPED, R: STOPPED}.
     */
    private fun createDefaultDeviceStateMap(devices: Set<PairedDevice>): Map<PairedDevice, DeviceState> {
        val defaultDeviceStates = mutableMapOf<PairedDevice, DeviceState>()
        devices.forEach { pairedDevice ->
            defaultDeviceStates[pairedDevice] = DeviceState.STOPPED
        }
        return defaultDeviceStates
    }

    /**
     * The CROS checks read the keys of `devicesFeaturesState`, not `devices`, so they use
     * whichever device set the feature map was last built from.
     */
    private fun devicesContainCrosDevice() = devicesContainCrosRxDevice() || devicesContainCrosTxDevice()

    private fun devicesContainCrosRxDevice() = devicesFeaturesState.value.keys.any {
        it.crosIdentification.value == CrosIdentification.CROS_RX
    }

    private fun devicesContainCrosTxDevice() = devicesFeaturesState.value.keys.any {
        it.crosIdentification.value == CrosIdentification.CROS_TX
    }

    /**
     * A success only logs. A failure raises the error flag that the devices-added validator
     * watches. Either way, features are read only when the delegate reports it is no longer
     * adding. If the delegate reference is empty, `null == false` is false and nothing is read.
     */
    private fun handleAddDeviceResults(result: AsyncResult<Map<PairedDevice, MODeviceResult>, SMError>) {
        when (result) {
            is AsyncResult.Success -> {
                logger.debug(TAG, "Devices added successfully to configuration, serialNumbers: ${result.result.keys}")
            }
            is AsyncResult.Failure -> {
                hadErrorAddingDevice.value = true
                logger.debug(TAG, "Failed to add one or more devices to configuration")
            }
        }

        // If all devices have been added (or failed to be added) proceed with the flow
        if (monitoringDelegate.get()?.isAddingDevice() == false) {
            readDevicesFeatures()
        }
    }

    /**
     * Disposal is checked before the handler call and again inside the block, because the service
     * can be disposed between the two checks.
     */
    private fun handleConnectionServiceStateChange(state: ServiceConnectionState) {
        if (disposed) {
            logger.info(TAG, "Service is disposed, ignoring ServiceConnectionState change")
            return
        }

        handler.asyncCond {
            if (checkAndLogIfDisposed()) return@asyncCond

            // Device states are updated for every state, including ones the `when` below ignores,
            // such as connecting.
            updateDeviceStatesAndNotify(state.connectionsStates)

            when (state) {
                is ServiceConnectionState.Connected -> handleServiceConnectionStateConnected()
                is ServiceConnectionState.Disconnected -> handleServiceConnectionStateDisconnected()
                else -> {}
            }
        }
    }

    /**
     * On success the map is rebuilt over the current `devices`, and devices missing from the
     * result get an empty list. Example: devices {L, R} and a result holding only L with [A, B]
     * give {L: [A, B], R: []}. On failure the previous map, possibly all empty, is kept.
     */
    private fun handleReadFeatureStatesResults(result: AsyncResult<Map<PairedDevice, MODeviceFeature>, SMError>) {
        handler.asyncCond {
            if (checkAndLogIfDisposed()) return@asyncCond

            when (result) {
                is AsyncResult.Success -> {
                    logger.debug(TAG, "Successfully received the list of available features: ${result.result}")
                    devicesFeaturesState.value = devices.value.associateWith {
                        result.result[it]?.availableFeatures?.toList() ?: mutableListOf<MOFeature>()
                    }
                }
                is AsyncResult.Failure -> {
                    logger.error(TAG, "Could not get the list of available features, reason: ${result.error}")
                }
            }
        }
    }

    /**
     * A Connected event in RUNNING or STOPPING leaves the service state unchanged.
     */
    private fun handleServiceConnectionStateConnected() {
        // If the serviceState is STARTING, then we can set it to RUNNING
        if (serviceState.value == ServiceState.STARTING) {
            setServiceState(ServiceState.RUNNING)
        }
    }

    /**
     * Events are unregistered before the state becomes STOPPED, so later connection events no
     * longer reach this service. The stop callback is cleared after use so it is answered only
     * once. `toMutableMap` gives `deviceStates` its own copy, because
     * `updateDeviceStatesAndNotify` mutates that map in place and would otherwise alter
     * `defaultDeviceStates`.
     */
    private fun handleServiceConnectionStateDisconnected() {
        // If the serviceState is STOPPING, the devices have been successfully disconnected and
        // we can consider ourself STOPPED, deregister the events and cleanup
        if (serviceState.value == ServiceState.STOPPING) {
            logger.debug(TAG, "Connection service disconnected, setting service state to STOPPED and cleaning up")
            unregisterConnectionServiceEvents()
            setServiceState(ServiceState.STOPPED)
            stopResultCallback?.invoke(AsyncResult.Success(Unit))
            stopResultCallback = null

            // Reset device states
            deviceStates.value = defaultDeviceStates.toMutableMap()

            // Clear double tap states
            doubleTapControls.clear()
        }
    }

    /**
     * The result callback is registered before the read is started, so the result has a handler
     * when it arrives.
     */
    private fun readDevicesFeatures() {
        asyncCondCheckDisposed {
            monitoringDelegate.get()?.addReadFeatureStatesResultCallback { result ->
                handleReadFeatureStatesResults(result)
            }

            configuring.readAvailableFeatures()
        }
    }

    /**
     * Every `ServiceConnectionState` emitted by the connection service is forwarded to the
     * state-change handler.
     */
    private fun registerConnectionServiceEvents() {
        observeConnectionServiceEvents { handleConnectionServiceStateChange(it) }
    }

    private fun setServiceState(state: ServiceState) {
        serviceState.value = state
        logger.debug(TAG, "ServiceState updated to ${serviceState.value}")
    }

    /**
     * The size check runs synchronously on the constructing thread, while registration happens
     * inside the handler block. The delegate map is keyed by serial number, so with `associateBy`
     * two devices sharing a serial number leave only the last one. The add-result callback is set
     * before `configuring` starts adding, so the results are handled.
     */
    private fun storeDevicesForConfiguring() {
        if (devices.value.size > 2) {
            throw SMException(SMError.InternalError("Exceeded max 2 devices to configure"))
        }
        handler.asyncCond {
            // Update the MonitoringDelegate with the required device information
            monitoringDelegate.get()?.setMonitoredDevices(
                devices.value.associateBy { pairedDevice -> pairedDevice.serialNumber }.toMutableMap()
            )

            // Set the add devices result callback
            monitoringDelegate.get()?.addAddDeviceResultCallback { result ->
                handleAddDeviceResults(result)
            }

            // Initiate adding the devices to the configuration
            configuring.storeDevicesForConfiguring(devices.value.toLeftAndRightPair())
        }
    }

    /**
     * The cast requires `deviceStates` to hold a mutable map, as the stop path's `toMutableMap`
     * copy does. Devices absent from `map`, or with a state the `when` doesn't list, keep their
     * current state. Example: {L: Connected} with current {L: STOPPED, R: STOPPED} gives {L:
     * RUNNING, R: STOPPED}.
     */
    private fun updateDeviceStatesAndNotify(map: Map<PairedDevice, DeviceConnectionState>) {
        val deviceStates = deviceStates.value as MutableMap<PairedDevice, DeviceState>

        deviceStates.forEach {
            if (map.containsKey(it.key)) {
                val deviceState = when (map[it.key]) {
                    DeviceConnectionState.Connected -> DeviceState.RUNNING
                    DeviceConnectionState.Connecting -> DeviceState.STARTING
                    is DeviceConnectionState.Disconnected -> DeviceState.STOPPED
                    DeviceConnectionState.Disconnecting -> DeviceState.STOPPING
                    else -> return@forEach
                }
                deviceStates[it.key] = deviceState
            }
        }

        // The map was changed in place rather than reassigned, so observers are notified
        // explicitly, once per update.
        this.deviceStates.notifyObservers()
    }

    /**
     * Returns the outcome instead of invoking a callback. Checks run in order: disposed, not
     * RUNNING, delegate gone, feature unsupported, feature blocked for CROS. The first failing
     * check decides the error. With a null `feature`, both feature checks pass, because `null ==
     * true` is false.
     */
    internal fun checkIfServiceCanPerformRequest(
        requestTag: String,
        feature: MOFeature? = null
    ): AsyncResult<Unit, SMError> {
        val disposedMessage = "Cannot $requestTag, reason: service is disposed"
        if (checkAndLogIfDisposed(disposedMessage)) {
            return AsyncResult.Failure(SMError.InternalError("Service is disposed"))
        }

        if (serviceState.value != ServiceState.RUNNING) {
            val stateError = "Cannot $requestTag, reason: service is not running"
            logger.debug(TAG, stateError)
            return AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.InvalidState(stateError)))
        }

        monitoringDelegate.get() ?: run {
            logger.debug(TAG, "Could not $requestTag, reason: monitoringDelegate is null")
            return AsyncResult.Failure(SMError.InternalError())
        }

        feature?.let { feature ->
            // check if feature is supported
            val featureSupported = devicesFeaturesState.value.any { it.value.contains(feature) }
            if (!featureSupported) {
                val unsupportedError = "Could not $requestTag, reason: feature is not supported on the selected hearing devices."
                logger.debug(TAG, unsupportedError)
                return AsyncResult.Failure(
                    SMError.InvalidRequest(
                        InvalidRequestReason.Unsupported(unsupportedError)
                    )
                )
            }
        }

        // check if feature is supported on cros devices
        if (devicesContainCrosDevice() && feature?.isBlockedForCros == true) {
            val unsupportedError = "Could not $requestTag, reason: feature is not supported on CROS device."
            logger.debug(TAG, unsupportedError)
            return AsyncResult.Failure(
                SMError.InvalidRequest(
                    InvalidRequestReason.UnsupportedForCrosDevice(unsupportedError)
                )
            )
        }

        return AsyncResult.Success(Unit)
    }

    /**
     * Callback form of the checks above. It returns true when the request must be abandoned and
     * reports the reason through `result`. The disposed case returns true without invoking
     * `result`. Here a feature is required, so the feature checks always run.
     */
    internal fun <T> checkIfServiceCannotPerformRequest(
        requestTag: String,
        result: ((AsyncResult<T, SMError>) -> Unit)?,
        feature: MOFeature
    ): Boolean {
        val disposedMessage = "Cannot $requestTag, reason: service is disposed"
        if (checkAndLogIfDisposed(disposedMessage)) {
            return true
        }

        if (serviceState.value != ServiceState.RUNNING) {
            val stateError = "Cannot $requestTag, reason: service is not running"
            logger.debug(TAG, stateError)
            result?.invoke(
                AsyncResult.Failure(
                    SMError.InvalidRequest(InvalidRequestReason.InvalidState(stateError))
                )
            )
            return true
        }

        monitoringDelegate.get() ?: run {
            logger.debug(TAG, "Could not $requestTag, reason: monitoringDelegate is null")
            result?.invoke(AsyncResult.Failure(SMError.InternalError()))
            return true
        }

        // check if feature is supported
        val featureSupported = devicesFeaturesState.value.any { it.value.contains(feature) }
        if (!featureSupported) {
            val unsupportedError = "Could not $requestTag, reason: feature is not supported on the selected hearing devices."
            logger.debug(TAG, unsupportedError)
            result?.invoke(AsyncResult.Failure(
                SMError.InvalidRequest(
                    InvalidRequestReason.Unsupported(unsupportedError)
                )
            ))
            return true
        }

        // check if feature is supported on cros devices
        if (devicesContainCrosDevice() && feature.isBlockedForCros) {
            val unsupportedError = "Could not $requestTag, reason: feature is not supported on CROS device."
            logger.debug(TAG, unsupportedError)
            result?.invoke(AsyncResult.Failure(
                SMError.InvalidRequest(
                    InvalidRequestReason.UnsupportedForCrosDevice(unsupportedError)
                )
            ))
            return true
        }

        return false
    }

    /**
     * The `disposed` guard makes repeated calls a logged no-op. The base class is disposed before
     * the feature objects and before the delegate's callbacks and state are cleared.
     */
    override fun dispose() {
        handler.syncCond {
            if (disposed) {
                logger.debug(TAG, "Ignoring request to dispose the service, reason: already disposed")
                return@syncCond
            }

            logger.debug(TAG, "Disposing the service")
            super.dispose()

            autoOn.dispose()
            doubleTapCoordinator.dispose()
            bootTimestamp.dispose()
            hfpWideBand.dispose()
            monitoringDelegate.get()?.clearAll()
        }
    }

    @Deprecated(
        message = "This API is deprecated and will be removed with the next major release of the SDK",
        level = DeprecationLevel.WARNING,
        replaceWith = ReplaceWith(expression = "rendezvousId.read")
    )
    /**
     * Kept as a direct pass-through to `rendezvousId.read`, with the same callback.
     */
    override fun readRendezvousId(
        callback: ((AsyncResult<Map<PairedDevice, String>, SMError>) -> Unit)?
    ) {
        rendezvousId.read(callback)
    }

    /**
     * `errorCallback` is stored before any validation runs. The innermost block sets STARTING
     * before registering for connection events, so a Connected event handled afterward finds
     * STARTING and promotes the service to RUNNING.
     */
    override fun start(
        callback: ((AsyncResult<Unit, SMError>) -> Unit)?,
        errorCallback: ((SMError) -> Unit)?
    ) {
        logger.debug(TAG, "Received request to start ConfigurationService")
        this.errorCallback = errorCallback

        checkAndStartService(callback) {
            startConnectionService(callback) {
                setServiceState(ServiceState.STARTING)
                registerConnectionServiceEvents()
            }
        }
    }

    override fun stop(callback: ((AsyncResult<Unit, SMError>) -> Unit)?) {
        logger.debug(TAG, "Received request to stop ConfigurationService")
        // Throws synchronously to the caller when already disposed. Disposal inside the block is
        // reported through the callback instead.
        throwIfDisposed()
        handler.asyncCond {
            if (checkAndLogIfDisposed("Cannot stop the ConfigurationService, reason: service is disposed")) {
                callback?.invoke(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.InvalidState("Cannot stop the ConfigurationService, reason: service is disposed"))))
                return@asyncCond
            }

            // Only STARTING or RUNNING can be stopped; STOPPING and STOPPED are rejected.
            if (serviceState.value != ServiceState.STARTING && serviceState.value != ServiceState.RUNNING) {
                logger.debug(TAG, "Cannot stop ConfigurationService, reason: service already stopping/stopped")
                callback?.invoke(
                    AsyncResult.Failure(
                        SMError.InvalidRequest(
                            InvalidRequestReason.InvalidState("Cannot stop ConfigurationService, reason: service already stopping/stopped")
                        )
                    )
                )
                return@asyncCond
            }

            // When the connection service is already disconnected, the stop finishes inside this
            // block: STOPPED is set and success is reported at once, without going through
            // STOPPING.
            if (connectionService.state.value.isDisconnected) {
                logger.debug(TAG, "ConnectionService is disconnected. Stop it anyway to release connections.")
                connectionService.stop()
                setServiceState(ServiceState.STOPPED)
                callback?.invoke(AsyncResult.Success(Unit))
                return@asyncCond
            }

            logger.debug(TAG, "Stopping ConfigurationService")
            // The callback is answered later by `handleServiceConnectionStateDisconnected` once a
            // Disconnected event arrives while STOPPING.
            stopResultCallback = callback
            setServiceState(ServiceState.STOPPING)
            connectionService.stop()
        }
    }
}
