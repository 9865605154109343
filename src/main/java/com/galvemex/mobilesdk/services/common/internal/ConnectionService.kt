/*
 * Opens and tracks connections to a fixed set of paired devices through the core connection
 * manager, and folds their per-device states into one service state. start posts work to the
 * handler that requests a connection for each device with a core device, stores the returned
 * client handles, and registers an observer so each device-state change recomputes the service
 * state. Connection events come back through ConnectionObserverProxy, which holds the service
 * weakly and routes them into setDeviceState. On connect it first persists device info and runs
 * the connect validators. stop releases every stored handle and drops the error callback.
 */
package com.galvemex.mobilesdk.services.common.internal

import android.os.Handler
import com.galvemex.mobilecore.ConnectionFailureReason
import com.galvemex.mobilecore.ConnectionManager
import com.galvemex.mobilecore.Device
import com.galvemex.mobilecore.DisconnectReason
import com.galvemex.mobilecore.OpenOptions
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.ObserverToken
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.common.internal.getLogString
import com.galvemex.mobilesdk.common.internal.getTAG
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.requiredinterface.MessageSeverity.DEBUG
import com.galvemex.mobilesdk.requiredinterface.MessageSeverity.INFO
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.Result
import com.galvemex.mobilesdk.services.common.internal.connectdevicevalidator.ConnectDeviceValidator
import com.galvemex.mobilesdk.services.common.internal.connectdevicevalidator.FirmwareCompatibilityConnectDeviceValidator
import java.lang.ref.WeakReference

internal class ConnectionService(
    private val devices: Set<PairedDevice>,
    val logger: Logger,
    val handler: Handler,
    connectionUsage: ConnectionUsage = ConnectionUsage.Standard,
    private val deviceStorage: PairedDeviceStorage,
    private val connectDeviceValidators: List<ConnectDeviceValidator> = listOf()
) {
    /**
     * The usage picks the connection mode and timeouts: Background gives background mode,
     * RemoteControl gives the longer timeouts of 80 and 40, and any other usage gives 10 and 10.
     */
    private val connectionMode = if (connectionUsage == ConnectionUsage.Background) OpenOptions.ConnectionMode.Background
                                    else OpenOptions.ConnectionMode.Standard
    private val serverLockTimeout: Short = if (connectionUsage == ConnectionUsage.RemoteControl) 80
                                                else 10
    private val atomicAccessTimeout: Short = if (connectionUsage == ConnectionUsage.RemoteControl) 40
                                                else 10

    /**
     * Set by start and cleared by stop; it receives validator failures, connection failures and
     * the handle mismatch error, and these are dropped while it is null.
     */
    private var errorCallback: ((SMError) -> Unit)? = null

    /**
     * Holds one handle per device, written in requestConnection and removed in releaseConnection;
     * a device with a null mcDevice never gets an entry.
     */
    val clientHandles: MutableMap<PairedDevice, Int> = mutableMapOf()

    init {
        logger.logMessage(DEBUG, getTAG(this), "Initialize ConnectionService.")
    }

    private var deviceStatesObserverToken: ObserverToken? = null
    /**
     * Every paired device starts as Disconnected, and LinkedHashMap keeps the order of devices.
     * The map is changed in place, so setDeviceState must call notifyObservers itself.
     */
    private val deviceStates: Observable<MutableMap<PairedDevice, DeviceConnectionState>> =
        Observable(
            value = devices.associateWithTo(LinkedHashMap<PairedDevice, DeviceConnectionState>()) { DeviceConnectionState.Disconnected() },
            handler = handler,
            logger = logger)
    /**
     * Built from the same map instance as deviceStates; updateServiceState replaces it on each
     * device-state change once start has registered the observer.
     */
    val state = Observable<ServiceConnectionState>(
        value = ServiceConnectionState.Disconnected(deviceStates.value), handler = handler, logger = logger)

    /**
     * After each device is released its entry is gone, so any handle left in the map is logged and
     * reported as an internal error; those entries are not removed.
     */
    private fun releaseConnections() {
        logger.logMessage(DEBUG, getTAG(this), "Release device connections.")
        for (device in devices) {
            releaseConnection(device)
        }
        if (clientHandles.isNotEmpty()) {
            logger.error(getTAG(this),
                "Client handle list is not empty. Miss match between devices and connection handles.")
            errorCallback?.invoke(SMError.InternalError("Client handle list is not empty. Miss match " +
                    "between devices and connection handles."))
        }
    }

    /**
     * Releases the stored handle through the core device, if both exist, and removes the entry
     * even when there was nothing to release.
     */
    private fun releaseConnection(device: PairedDevice) {
        logger.logMessage(DEBUG, getTAG(this), "Release connection to device: ${device.bluetoothName} (${device.serialNumber}).")
        clientHandles[device]?.let {
            device.mcDevice?.releaseConnection(it, 0L)
        }
        clientHandles.remove(device)
    }

    /**
     * One OpenOptions object is built and shared by every device request; devices without a core
     * device are skipped and keep their current state.
     */
    private fun requestConnection() {
        logger.logMessage(DEBUG, getTAG(this), "Request device connections.")
        val confidentiality = OpenOptions.ConfidentialityLevel.HealthData
        val integrity = OpenOptions.IntegrityLevel.PersistentDenialOfService
        val connectionObject = OpenOptions.ConnectionObject(0, serverLockTimeout, atomicAccessTimeout, confidentiality, integrity)
        val openOptions = OpenOptions(connectionMode,
            28,
            11,
            false,
            connectionObject,
            false,
            false,
            true)

        for (device in devices) {
            device.mcDevice?.let {
                logger.logMessage(DEBUG, getTAG(this), "Connecting to device: ${device.bluetoothName} (${device.serialNumber}).")
                // A repeated request releases the previous handle for the same device first.
                releaseConnection(device)
                // The proxy gets only a weak reference, so the connection manager does not keep
                // this service alive, and events that arrive after it is collected are ignored.
                clientHandles[device] = it.requestConnection(openOptions, ConnectionObserverProxy(WeakReference(this)))
            }
        }
    }

    /**
     * Checks validation properties of the device before marking it as connected. Reports the error
     * and releases the connection to the device if a connect validator fails.
     */
    private fun checkConnectDeviceValidators(device: PairedDevice?, validatedCallback: () -> Unit) {
        // Validators run in list order. The first failure reports its error, releases the device
        // and returns before validatedCallback runs, so that device never becomes Connected.
        for (validator in connectDeviceValidators) {
            // The firmware compatibility check only runs once any device is connected.
            val anyConnected = deviceStates.value.values.any { state -> state == DeviceConnectionState.Connected }
            if (validator !is FirmwareCompatibilityConnectDeviceValidator || anyConnected) {
                val validationResult = validator.validate()
                if (validationResult is Result.Failure) {
                    errorCallback?.invoke(validationResult.error)
                    device?.let { releaseConnection(it) }
                    return
                }
            }
        }
        validatedCallback.invoke()
    }

    /**
     * Returns null for a core device that is not in the paired set; callers then do nothing for
     * that event.
     */
    private fun getDevice(mcDevice: Device) = devices.find { pairedDevice -> pairedDevice.mcDevice == mcDevice }

    /**
     * Maps an optional core failure reason to the SDK's own type and reports it, then stores the
     * new state, all inside handler.asyncCond.
     */
    private fun setDeviceState(device: Device,
                               state: DeviceConnectionState,
                               failureReason: ConnectionFailureReason? = null) {
        getDevice(device)?.run {
            handler.asyncCond {
                failureReason?.let {
                    val connectionFailureReason = when (it) {
                        ConnectionFailureReason.BluetoothAdapterTurnedOff -> com.galvemex.mobilesdk.common.ConnectionFailureReason.BluetoothAdapterTurnedOff()
                        ConnectionFailureReason.Cancelled -> com.galvemex.mobilesdk.common.ConnectionFailureReason.Cancelled()
                        ConnectionFailureReason.DeviceHearingSystemTypeCiBimodalHi -> com.galvemex.mobilesdk.common.ConnectionFailureReason.DeviceHearingSystemTypeCiBimodalHi()
                        ConnectionFailureReason.ExclusiveConnectionAlreadyOpen -> com.galvemex.mobilesdk.common.ConnectionFailureReason.ExclusiveConnectionAlreadyOpen()
                        // The core Failed reason becomes GeneralFailure, and PairingLost becomes
                        // PairingLostOnMobile; the other reasons keep their names.
                        ConnectionFailureReason.Failed -> com.galvemex.mobilesdk.common.ConnectionFailureReason.GeneralFailure()
                        ConnectionFailureReason.IncompatibleFirmwareVersions -> com.galvemex.mobilesdk.common.ConnectionFailureReason.IncompatibleFirmwareVersions()
                        ConnectionFailureReason.InsufficientAppPermissions -> com.galvemex.mobilesdk.common.ConnectionFailureReason.InsufficientAppPermissions()
                        ConnectionFailureReason.PairingLost -> com.galvemex.mobilesdk.common.ConnectionFailureReason.PairingLostOnMobile()
                    }
                    logger.logMessage(DEBUG, getTAG(this@ConnectionService), "Device connection failed for device ${getLogString(this@run)}. Reason:  $failureReason.")
                    errorCallback?.invoke(SMError.ConnectionFailure(this, connectionFailureReason))
                }

                // A repeated, equal state causes no notification, so the service state is not
                // recomputed for duplicate events.
                if (state != deviceStates.value[this]) {
                    logger.logMessage(DEBUG, getTAG(this@ConnectionService), "Device state for device ${getLogString(this@run)} changed to ${getTAG(state)}.")
                    // The observer registered in start reacts to this notification by calling
                    // updateServiceState.
                    deviceStates.value[this] = state
                    deviceStates.notifyObservers()
                }
            }
        }
    }

    /**
     * Cases are tried in order. Example: left Connected and right Connecting matches no "all"
     * case, then "any Connected", so the service becomes PartiallyConnected. An empty map counts
     * as all Disconnected. A mix that matches none of the cases throws SMException.
     */
    private fun updateServiceState() {
        val newState = with(deviceStates.value) {
            when {
                all { it.value is DeviceConnectionState.Disconnected } -> ServiceConnectionState.Disconnected(this)
                all { it.value is DeviceConnectionState.Connected } -> ServiceConnectionState.Connected(this)
                any { it.value == DeviceConnectionState.Connected } -> ServiceConnectionState.PartiallyConnected(this)
                any { it.value == DeviceConnectionState.Connecting } -> ServiceConnectionState.Connecting(this)
                any { it.value == DeviceConnectionState.Disconnecting } -> ServiceConnectionState.Disconnecting(this)
                else -> throw SMException(SMError.InternalError("Condition not expected in updateServiceState"))
            }
        }
        state.value = newState
    }

    /**
     * Runs on every onConnected before validation, so a device that later fails a validator is
     * still stored.
     */
    private fun updatePersistedDeviceInfo(device: Device) {
        deviceStorage.addOrUpdatePairedDevice(device)
    }

    /**
     * Acts only when the service is Disconnected or Disconnecting; otherwise nothing is requested.
     * Both branches report Success, which means the requests were issued, not that any device
     * connected.
     */
    fun start(resultCallback: ((AsyncResult<Unit, SMError>) -> Unit)?, error: ((SMError) -> Unit)?) {
        logger.logMessage(DEBUG, getTAG(this), "Start ConnectionService.")
        // The deviceStates observer captures only this weak reference, so the registration does
        // not keep the service alive.
        val weakThis = WeakReference(this)
        handler.asyncCond {
            if (state.value.isDisconnected || state.value.isDisconnecting) {
                logger.logMessage(DEBUG, getTAG(this), "Starting ConnectionService.")
                errorCallback = error
                requestConnection()
                // Dropping the old token before registering keeps a restart from leaving two
                // observers that both recompute the service state.
                deviceStatesObserverToken?.unregister()
                deviceStatesObserverToken = deviceStates.register {
                    weakThis.get()?.updateServiceState()
                }
                resultCallback?.invoke(AsyncResult.Success(Unit))
            } else {
                logger.logMessage(DEBUG, getTAG(this), "ConnectionService already started.")
                resultCallback?.invoke(AsyncResult.Success(Unit))
            }
        }
    }

    /**
     * The deviceStates observer stays registered, so disconnect events after stop still update the
     * state, but their errors are no longer reported.
     */
    fun stop() {
        logger.logMessage(DEBUG, getTAG(this), "Stop ConnectionService.")
        handler.asyncCond {
            logger.logMessage(DEBUG, getTAG(this), "Stopping ConnectionService.")
            releaseConnections()
            errorCallback = null
        }
    }

    /**
     * Forwards core connection events to the service, if it still exists.
     */
    internal class ConnectionObserverProxy(
        private val weakService: WeakReference<ConnectionService>
    ) : ConnectionManager.ConnectionObserver {

        override fun onConnecting(device: Device, clientHandle: Int) {
            weakService.get()?.setDeviceState(device, DeviceConnectionState.Connecting)
        }

        /**
         * setDeviceState runs only from the validator callback, after device info has been
         * persisted, so a failed validation leaves the device in its previous state.
         */
        override fun onConnected(device: Device, clientHandle: Int) {
            weakService.get()?.run {
                handler.asyncCond {
                    updatePersistedDeviceInfo(device)
                    checkConnectDeviceValidators(getDevice(device)) {
                        setDeviceState(device, DeviceConnectionState.Connected)
                    }
                }
            }
        }

        /**
         * The failure becomes a Disconnected state with reason FAILURE, and the core reason is
         * passed on so the error callback also fires.
         */
        override fun onConnectionFailed(device: Device, clientHandle: Int, reason: ConnectionFailureReason) {
            weakService.get()?.run {
                logger.logMessage(INFO, getTAG(this@ConnectionObserverProxy), "Connection failed to device with Bluetooth name " +
                        "${getLogString(device)} for the reason: $reason)")
                setDeviceState(device, DeviceConnectionState.Disconnected(DeviceConnectionState.DisconnectReason.FAILURE), reason)
            }
        }

        /**
         * Each core disconnect reason maps one-to-one onto the SDK's DisconnectReason inside
         * Disconnected.
         */
        override fun onDisconnected(device: Device, clientHandle: Int, reason: DisconnectReason) {
            weakService.get()?.run {
                val connectionState = when(reason) {
                    DisconnectReason.LocalTerminated -> DeviceConnectionState.Disconnected(DeviceConnectionState.DisconnectReason.LOCAL_TERMINATED)
                    DisconnectReason.Overruled -> DeviceConnectionState.Disconnected(DeviceConnectionState.DisconnectReason.OVERRULED)
                    DisconnectReason.RemoteTerminated -> DeviceConnectionState.Disconnected(DeviceConnectionState.DisconnectReason.REMOTE_TERMINATED)
                    DisconnectReason.Failure -> DeviceConnectionState.Disconnected(DeviceConnectionState.DisconnectReason.FAILURE)
                }
                setDeviceState(device, connectionState)
            }
        }

        override fun onDisconnecting(device: Device, clientHandle: Int) {
            weakService.get()?.setDeviceState(device, DeviceConnectionState.Disconnecting)
        }

        /**
         * Only logs the new options; neither the device state nor the stored handle changes.
         */
        override fun onOpenOptionsChanged(device: Device , clientHandle: Int, openOptions: OpenOptions) {
            weakService.get()?.run {
                logger.logMessage(DEBUG, getTAG(this@ConnectionObserverProxy), "Connection open options changed for device: ${device.bluetoothName} " +
                        "options: $openOptions")
            }
        }
    }
}
