/*
 * Runs the monitoring service for at most two paired devices. Construction builds the connection
 * service, the monitoring engine and a delegate that routes engine results back here. It also
 * hands the devices to the engine; once adding finishes, the available features are read into
 * devicesFeaturesState. start moves the service to STARTING and follows connection state changes,
 * where Connected leads to RUNNING and Disconnected during STOPPING leads to STOPPED. Feature
 * requests first pass checkIfServiceCannotPerformRequest. Almost all state changes are queued
 * through asyncCond or syncCond on the shared handler, so handlers re-check disposal when they
 * finally run.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.common.internal.isBlockedForCros
import com.galvemex.mobilesdk.common.internal.isCrosDevice
import com.galvemex.mobilesdk.common.internal.syncCond
import com.galvemex.mobilesdk.common.internal.toLeftAndRightPair
import com.galvemex.mobilesdk.requiredinterface.RequiredInterface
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
import com.galvemex.mobilesdk.services.common.internal.startservicevalidator.DevicesAddedStartServiceValidator
import com.galvemex.mobilesdk.services.common.internal.startservicevalidator.StartServiceValidator
import com.galvemex.mobilesdk.services.monitoring.MonitoringService
import com.galvemex.mobilesdk.services.monitoring.RogerLicenseInfo
import com.galvemex.mobilesdk.services.monitoring.WearingTime
import com.galvemex.monitoring.MODeviceFeature
import com.galvemex.monitoring.MODeviceResult
import com.galvemex.monitoring.MOFeature
import java.lang.ref.WeakReference
import kotlin.DeprecationLevel
import kotlin.jvm.Throws

/**
 * The delegate and the device object are passed around only through WeakReference, including to
 * MonitoringImpl and every feature object, so each use here goes through get() and has to cope
 * with null. The constructor can throw SMException, because init calls storeDevicesForMonitoring,
 * which rejects more than two devices.
 */
@Suppress("annotationTarget", "unused")
internal class MonitoringServiceImpl @Throws(SMException::class) constructor(
    devicesToUse: Set<PairedDevice>,
    requiredInterface: RequiredInterface,
    pairedDeviceStorage: PairedDeviceStorage,
    connectDeviceValidators: List<ConnectDeviceValidator>,
    infoDbGlueMonitoring: InfoDbGlueMonitoring,
    internal val monitoringDelegate: WeakReference<MonitoringDelegateImpl> = WeakReference(MonitoringDelegateImpl(requiredInterface.handler)),
    connectionService: ConnectionService = ConnectionService(devicesToUse, requiredInterface.logger, requiredInterface.handler, ConnectionUsage.Standard, pairedDeviceStorage, connectDeviceValidators),
    private val monitoringDeviceImpl: WeakReference<MonitoringDeviceImpl> = WeakReference(MonitoringDeviceImpl(requiredInterface.handler, requiredInterface.logger)),
    private val monitoring: Monitoring = MonitoringImpl(monitoringDelegate, monitoringDeviceImpl, requiredInterface.handler, infoDbGlueMonitoring),
) : BaseDeviceServiceImpl(
    devicesToUse, requiredInterface.logger, requiredInterface.handler,
    connectionService
), MonitoringService {

    /** Will be true when adding one or more devices to monitoring failed. */
    private val hadErrorAddingDevice = Observable(false, handler, logger)
    /**
     * This gets the same hadErrorAddingDevice observable that handleAddDeviceResults sets to true,
     * so an add failure during construction becomes visible to start-up validation; it is first
     * built when startServiceValidators is initialized.
     */
    private val devicesAddedStartServiceValidator by lazy { DevicesAddedStartServiceValidator(hadErrorAddingDevice, logger) }

    // Default state for all devices to STOPPED
    @Suppress("RemoveExplicitTypeArguments")
    private val defaultDeviceStates = devicesToUse.associateWith { DeviceState.STOPPED }.toMutableMap()

    // Holds currently available features for each device
    internal val devicesFeaturesState =
        Observable<Map<PairedDevice, List<MOFeature>>>(devicesToUse.associateWith { mutableListOf() }, handler, logger)

    /**
     * Properties initialize in declaration order, so this runs after hadErrorAddingDevice,
     * defaultDeviceStates and devicesFeaturesState exist but before the feature objects and
     * startServiceValidators below. The size check throws synchronously, and the engine calls are
     * only queued.
     */
    init {
        storeDevicesForMonitoring()
    }

    // Device Features
    override val batteryStateDeviceFeature = BatteryStateDeviceFeatureImpl(devicesToUse, monitoringDelegate, monitoring, this)
    /**
     * Each feature object receives the shared delegate, the monitoring engine and this service. Of
     * these, dispose only calls dispose on batteryStateDeviceFeature and
     * batteryRemainingUsageTime.
     */
    override val batteryRemainingUsageTime = BatteryRemainingUsageTimeDeviceFeatureImpl(devicesToUse, monitoringDelegate, monitoring, this)
    override val wearingTime = WearingTimeDeviceFeatureImpl(monitoringDelegate, monitoring, this)
    override val rogerLicenseInfo = RogerLicenseInfoDeviceFeatureImpl(monitoringDelegate, monitoring, this)
    /**
     * implantConfiguration and implantLockInfo are internal members, so they are not exposed as
     * overrides of MonitoringService like the four features above.
     */
    internal val implantConfiguration = ImplantConfigurationDeviceFeatureImpl(monitoringDelegate, monitoring, this)
    internal val implantLockInfo = ImplantLockInfoDeviceFeatureImpl(monitoringDelegate, monitoring, this)

    /**
     * The devices-added check is listed before the base class's serviceStateStartServiceValidator.
     */
    override val startServiceValidators: List<StartServiceValidator> =
        listOf(devicesAddedStartServiceValidator, serviceStateStartServiceValidator)

    /** Checks if any of the devices is CROS device. */
    private fun devicesContainCrosDevice(): Boolean {
        if (devicesFeaturesState.value.isEmpty()) {
            return false
        }
        // Only the keys are inspected, so a device counts even when its feature list is empty; the
        // keys come from construction or from the last successful feature read.
        return devicesFeaturesState.value.any { it.key.isCrosDevice }
    }

    // region Event handlers

    private fun handleAddDeviceResults(result: AsyncResult<Map<PairedDevice, MODeviceResult>, SMError>) {
        // A failure sets hadErrorAddingDevice to true, and nothing in this class sets it back to
        // false.
        when (result) {
            is AsyncResult.Success -> logger.debug(TAG, "Devices added successfully to monitoring, serialNumbers: ${result.result.keys}")
            is AsyncResult.Failure -> {
                hadErrorAddingDevice.value = true
                logger.debug(TAG, "Failed to add one or more devices to monitoring")
            }
        }
        // Trigger an update of the features once again when all devices has been added
        if (monitoringDelegate.get()?.isAddingDevice() == false) {
            // Features are read only when the delegate exists and reports that no add is still
            // pending. A null delegate compares as null, not false, so nothing is read.
            readDevicesFeatures()
        }
    }

    private fun handleConnectionServiceStateChange(state: ServiceConnectionState) {
        // Disposal is checked before queueing and again inside the block, because dispose can run
        // between posting and execution.
        if (disposed) {
            logger.info(TAG, "Service is disposed, ignoring ServiceConnectionState change")
            return
        }

        asyncCond(handler) {
            if (checkAndLogIfDisposed()) return@asyncCond

            // Device states are updated and published before the service state changes, so device
            // observers see the new connection states first.
            updateDeviceStatesAndNotify(state.connectionsStates)
            when (state) {
                is ServiceConnectionState.Connected -> handleServiceConnectionStateConnected()
                is ServiceConnectionState.Disconnected -> handleServiceConnectionStateDisconnected()
            }
        }
    }

    /**
     * A failure leaves the previous feature map untouched. On success the new map is keyed by the
     * current devices, not by the result's keys. Example: devices {L, R} with a result holding
     * only L → [A, B] gives {L: [A, B], R: []}; result entries for unknown devices are dropped.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    private fun handleReadFeatureStatesResults(results: AsyncResult<Map<PairedDevice, MODeviceFeature>, SMError>) =
        asyncCond(handler) {
            if (checkAndLogIfDisposed()) {
                return@asyncCond
            }
            when (results) {
                is AsyncResult.Success -> {
                    logger.debug(TAG, "Successfully received the list of available features: ${results.result}")
                    devicesFeaturesState.value = devices.value.associateWith { pairedDevice ->
                        results.result[pairedDevice]?.availableFeatures?.toMutableList() ?: mutableListOf()
                    }
                }
                is AsyncResult.Failure -> logger.error(TAG, "Could not get the list of available features, reason: ${results.error}")
            }
        }

    private fun handleServiceConnectionStateConnected() {
        // Only STARTING moves to RUNNING; a Connected event while RUNNING or STOPPING changes
        // nothing.
        if (serviceState.value == ServiceState.STARTING) {
            setServiceState(ServiceState.RUNNING)
        }
    }

    private fun handleServiceConnectionStateDisconnected() {
        val serviceStateCopy = serviceState.value

        // A disconnect outside STOPPING is ignored here, so the service keeps its STARTING or
        // RUNNING state.
        if (serviceStateCopy == ServiceState.STOPPING) {
            logger.debug(TAG, "Connection service disconnected, setting service state to STOPPED and cleaning up")
            // Transition to STOPPED state only from a STOPPING state
            unregisterConnectionServiceEvents()
            setServiceState(ServiceState.STOPPED)
            // The stop callback stored by stop is invoked once and then cleared, so a later
            // disconnect cannot call it again.
            stopResultCallback?.invoke(AsyncResult.Success(Unit))
            stopResultCallback = null
            // deviceStates is assigned the defaultDeviceStates map that was built at construction
            // with every device STOPPED.
            deviceStates.value = defaultDeviceStates
        }
    }

    private fun readDevicesFeatures() =
        asyncCond(handler) {
            // The result callback is registered before the read is issued so the answer is routed
            // to handleReadFeatureStatesResults. With a null delegate the read is still issued,
            // but nothing handles its result.
            monitoringDelegate.get()?.addReadFeatureStatesResultCallback {
                handleReadFeatureStatesResults(it)
            }
            monitoring.readAvailableFeatures()
        }

    // endregion

    override fun dispose() {
        // syncCond is used here rather than asyncCond. super.dispose runs before the features are
        // disposed and the delegate's callbacks are cleared, so any engine result arriving later
        // finds no registered callback.
        syncCond(handler) {
            if (disposed) {
                logger.debug(TAG, "Ignoring request to dispose the service, reason: already disposed")
                return@syncCond
            }

            logger.debug(TAG, "Disposing the service")
            super.dispose()
            batteryStateDeviceFeature.dispose()
            batteryRemainingUsageTime.dispose()
            /**
             * Clear all previously registered callbacks of the [monitoring] object to avoid
             * sending information to a disposed service state
             */
            monitoringDelegate.get()?.clearAll() ?: return@syncCond
        }
    }

    @Deprecated(
        level = DeprecationLevel.WARNING,
        message = "This API is deprecated and will be removed with the next major release of the SDK",
        replaceWith = ReplaceWith("rogerLicenseInfo.read"),
    )
    override fun readRogerLicenseInformation(result: ((AsyncResult<Map<PairedDevice, RogerLicenseInfo>, SMError>) -> Unit)?) {
        throwIfDisposed()

        asyncCond(handler) {
            // Passing ROGER_LICENSE_INFO makes the request fail as Unsupported when no device
            // lists that feature, and as UnsupportedForCrosDevice when that feature is blocked for
            // CROS and a CROS device is present.
            if (checkIfServiceCannotPerformRequest("readRogerLicenseInformation", result, MOFeature.ROGER_LICENSE_INFO)) return@asyncCond

            // The callback is registered with the delegate before the engine read starts, so the
            // engine's answer can reach it.
            monitoringDelegate.get()?.addReadRogerLicenseInfoCallbackDeprecated(result)
            monitoring.readRogerLicenseInfo()
        }
    }

    @Deprecated(
        level = DeprecationLevel.WARNING,
        message = "This API is deprecated and will be removed with the next major release of the SDK",
        replaceWith = ReplaceWith("wearingTime.read"),
    )
    /**
     * This forwards to wearingTime.read, which receives the same result callback.
     */
    override fun readWearingTime(result: ((AsyncResult<Map<PairedDevice, WearingTime>, SMError>) -> Unit)?) =
        wearingTime.read(result)

    override fun start(result: ((AsyncResult<Unit, SMError>) -> Unit)?, errorCallback: ((error: SMError) -> Unit)?) {
        logger.debug(TAG, "Received request to start MonitoringService")
        // errorCallback is stored before validation, so it is replaced even when the start request
        // is rejected.
        this.errorCallback = errorCallback
        checkAndStartService(result) {
            startConnectionService(result) {
                // State observer will change to RUNNING if needed.
                setServiceState(ServiceState.STARTING)
                // STARTING is set before the observer is registered, so the first Connected event
                // handled afterwards finds STARTING and promotes the service.
                registerConnectionServiceEvents()
            }
        }
    }

    override fun stop(result: ((AsyncResult<Unit, SMError>) -> Unit)?) {
        logger.debug(TAG, "Received request to stop MonitoringService")
        // throwIfDisposed is the synchronous check. The check inside the block covers a dispose
        // that happens after this call but before the queued work runs, and reports it through
        // result instead.
        throwIfDisposed()
        asyncCond(handler) {
            if (checkAndLogIfDisposed("Cannot stop MonitoringService, reason: service already disposed")) {
                result?.invoke(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.InvalidState("Cannot stop MonitoringService, reason: service already disposed"))))
                return@asyncCond
            } else if (serviceState.value != ServiceState.STARTING && serviceState.value != ServiceState.RUNNING) {
                logger.debug(TAG, "Cannot stop MonitoringService, reason: service already stopping/stopped")
                result?.invoke(
                    AsyncResult.Failure(
                        SMError.InvalidRequest(
                            InvalidRequestReason.InvalidState("Cannot stop MonitoringService, reason: service already stopping/stopped")
                        )
                    )
                )
                return@asyncCond
            }

            /*
            If the connection service is already disconnected, stop it anyway and
            finish immediately instead of waiting for a disconnect.
            */
            if ((connectionService.state.value as ServiceConnectionState).isDisconnected) {
                // No Disconnected event is expected on this path, so the STOPPING branch in
                // handleServiceConnectionStateDisconnected would never finish the stop. The
                // service therefore goes straight to STOPPED and reports success here.
                logger.debug(TAG, "ConnectionService is disconnected. Stop it anyway to release connections.")
                connectionService.stop()
                setServiceState(ServiceState.STOPPED)
                result?.invoke(AsyncResult.Success(Unit))
                return@asyncCond
            }

            // Setting serviceState to STOPPING will trigger internal checks for stopping the service
            stopResultCallback = result
            // stopResultCallback is set before STOPPING and before the connection service stops,
            // so the later Disconnected handler finds both the state and the callback.
            setServiceState(ServiceState.STOPPING)
            connectionService.stop()
            /*
            Additionally disconnect each device from monitoring explicitly.
             */
            devicesToUse.forEach { monitoringDeviceImpl.get()?.disconnectDevice(it.serialNumber) { serialNumber, error ->
                logger.debug(TAG, "Monitoring service disconnectDevice: $serialNumber, error: $error.")
            }}
        }
    }

    // region Internal methods

    /**
     * Starts observing ConnectionService state changes.
     */
    private fun registerConnectionServiceEvents() = observeConnectionServiceEvents { state ->
        handleConnectionServiceStateChange(state)
    }

    private fun setServiceState(state: ServiceState) {
        // Every service state change in this class goes through here, so each transition is logged
        // with the value actually stored.
        serviceState.value = state
        logger.debug(TAG, "ServiceState updated to ${serviceState.value}")
    }

    /**
     * This is an internal method, generally called once before starting the session to persist the
     * current list of devices for monitoring
     */
    @Throws(SMException::class)
    private fun storeDevicesForMonitoring() {
        // Two devices are accepted and three throw; the check uses devices.value from the base
        // class.
        if (devices.value.size > 2) {
            throw SMException(SMError.InternalError("Exceeded max 2 devices to monitor"))
        }

        asyncCond(handler) {
            // The map is keyed by serial number, so two devices sharing a serial number would
            // leave a single entry.
            monitoringDelegate.get()?.monitoredDevices = devices.value.associateBy { it.serialNumber }.toMutableMap()
            // Set callback to be used for adding devices
            monitoringDelegate.get()?.addAddDeviceResultCallback { handleAddDeviceResults(it) }
            // The add-result callback is registered first so that the engine's add outcome reaches
            // handleAddDeviceResults.
            monitoring.storeDevicesForMonitoring(devices.value.toLeftAndRightPair())
        }
    }

    // This method should be called from inside asyncCond
    private fun updateDeviceStatesAndNotify(connectionStates: Map<PairedDevice, DeviceConnectionState>) {
        // Only devices already in deviceStates are updated. Connection states for unknown devices
        // are ignored, and devices missing from the map keep their previous state.
        for ((device) in deviceStates.value) {
            if (connectionStates.contains(device)) {
                connectionStates[device]?.let { newState ->
                    deviceStates.value[device] = when (newState) {
                        is DeviceConnectionState.Disconnected -> DeviceState.STOPPED
                        is DeviceConnectionState.Connecting -> DeviceState.STARTING
                        is DeviceConnectionState.Connected -> DeviceState.RUNNING
                        is DeviceConnectionState.Disconnecting -> DeviceState.STOPPING
                    }
                }
            }
        }
        // The map is changed in place rather than reassigned, so observers are notified
        // explicitly.
        deviceStates.notifyObservers()
    }

    /**
     * Checks whether the service can perform a request and notifies the caller through [result] if it cannot.
     *
     * @param result result completion handler of the request, invoked with a failure if the request cannot be performed
     * @param requestTag to be used for logging which request is being processed
     * @param feature If provided, it is checked whether the devices support it
     *
     * @return True if the request cannot be performed, false otherwise
     */
    internal fun <T> checkIfServiceCannotPerformRequest(
        requestTag: String,
        result: ((AsyncResult<T, SMError>) -> Unit)?,
        feature: MOFeature? = null
    ): Boolean {
        // The prefix is used for the disposed and not-running messages; the later checks build
        // their messages with "Could not".
        val errorPrefix = "Cannot $requestTag"

        // When disposed, true is returned without invoking result, so the caller receives no
        // callback.
        if (checkAndLogIfDisposed("$errorPrefix, reason: service is disposed")) {
            return true
        }

        // The checks run in a fixed order: disposed, not RUNNING, missing delegate, unsupported
        // feature, then the CROS block. Only the first failing check is reported.
        if (serviceState.value != ServiceState.RUNNING) {
            val reason = "$errorPrefix, reason: service is not running."
            logger.debug(TAG, reason)

            result?.invoke(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.InvalidState(reason))))
            return true
        } else if (monitoringDelegate.get() == null) {
            logger.debug(TAG, "Could not $requestTag, reason: monitoringDelegate is null")
            result?.invoke(AsyncResult.Failure(SMError.InternalError()))
            return true
        } else if (feature != null && !devicesFeaturesState.value.any { it.value.contains(feature) }) {
            val reason = "Could not $requestTag, reason: feature is not supported on the selected hearing devices."
            logger.debug(TAG, reason)

            result?.invoke(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.Unsupported(reason))))
            return true
        } else if (feature != null && feature.isBlockedForCros && devicesContainCrosDevice()) {
            val reason = "Could not $requestTag, reason: feature is not supported on CROS device."
            logger.debug(TAG, reason)
            result?.invoke(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.UnsupportedForCrosDevice(reason))))
            return true
        }

        // False means the caller may go ahead with the engine request, and result has not been
        // touched.
        return false
    }

    // endregion
}
