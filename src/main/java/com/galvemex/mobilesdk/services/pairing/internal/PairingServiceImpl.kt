/*
 * Pairs discovered devices through the core pairing service and keeps the results in the paired
 * device storage. A start call begins pairing every given device in one pass, reports each
 * device's outcome through onPaired, and calls onResult once all devices have answered. State
 * moves from STOPPED to RUNNING and back, or through STOPPING when aborted. Core callbacks are
 * routed back through asyncCond on the handler, like the public calls, so state and the pending
 * count are only touched there. Removal is refused while the injected check reports that a service
 * is using the devices. Otherwise it clears the core pairing, the remote control, the storage and
 * the service instances, in that order.
 */
package com.galvemex.mobilesdk.services.pairing.internal

import com.galvemex.mobilecore.Device
import com.galvemex.mobilecore.SerialNumber
import com.galvemex.mobilesdk.common.InvalidArgumentReason
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.common.internal.joinBySerialNumber
import com.galvemex.mobilesdk.requiredinterface.RequiredInterface
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.ServiceState
import com.galvemex.mobilesdk.services.common.internal.DisposableServiceImpl
import com.galvemex.mobilesdk.services.common.internal.PairedDeviceStorage
import com.galvemex.mobilesdk.services.discovery.DiscoveredDevice
import com.galvemex.mobilesdk.services.pairing.PairingFailureReason
import com.galvemex.mobilesdk.services.pairing.PairingService
import com.galvemex.mobilesdk.services.remotecontrol.internal.RemoteControlFactory
import com.galvemex.mobilecore.PairingService as McPairingService

/**
 * Pairing over the core's pairing service. Paired devices go into [pairedDeviceStorage]; removing
 * devices that a running service still uses is refused, and the remote control data of removed
 * devices is dropped.
 */
internal class PairingServiceImpl(
    private val mcPairingService: McPairingService,
    private val pairedDeviceStorage: PairedDeviceStorage,
    private val rcFactory: RemoteControlFactory,
    requiredInterface: RequiredInterface,
    private val isAnyServiceUsing: (Set<PairedDevice>) -> Boolean,
    private val cleanupServicesInstances: () -> Unit,
) : DisposableServiceImpl(requiredInterface.logger, requiredInterface.handler), PairingService {

    /**
     * Starts as STOPPED, and start accepts requests only in that state.
     */
    override val state: Observable<ServiceState> = Observable(ServiceState.STOPPED, handler, logger)

    @Suppress("UNCHECKED_CAST")
    override fun getPairedDevices(): Observable<Set<PairedDevice>> =
        pairedDeviceStorage.pairedDevices as Observable<Set<PairedDevice>>

    override fun getPairedDevicesGroups(): Observable<Set<Set<PairedDevice>>> = pairedDeviceStorage.pairedDevicesGroups

    @Throws(SMException::class)
    override fun start(
        devices: List<DiscoveredDevice>,
        onPaired: (AsyncResult<PairedDevice, SMError.PairingFailure>) -> Unit,
        onResult: (AsyncResult<Unit, SMError>) -> Unit
    ) {
        throwIfDisposed()
        asyncCond(handler) {
            // Only one run at a time: both RUNNING and STOPPING, while an abort is still pending
            // in the core, are refused.
            if (state.value != ServiceState.STOPPED) {
                onResult(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.InvalidState(PairingFailureReason.PAIRING_IN_PROGRESS.description))))
                return@asyncCond
            }
            // An empty list is refused because pending would start at zero and onResult would
            // never be called. A device with no core device would break the non-null assertion
            // below.
            if (devices.isEmpty() || devices.any { it.mcDevice == null }) {
                onResult(AsyncResult.Failure(SMError.InvalidArgument(InvalidArgumentReason.InvalidArgument(PairingFailureReason.DISCOVERED_DEVICE_INVALID.description))))
                return@asyncCond
            }
            logger.debug(TAG, "Pairing devices: ${devices.map { it.serialNumber }}")
            state.value = ServiceState.RUNNING
            // Counts devices still waiting for a core answer. For example, with three devices, two
            // successes and one failure take it from 3 to 0, and onResult still reports Success,
            // since per-device failures go only to onPaired.
            var pending = devices.size
            val finishOne = {
                pending--
                if (pending == 0) {
                    // If stop has moved the state to STOPPING, it is left for the abort callback
                    // to set STOPPED.
                    if (state.value == ServiceState.RUNNING) state.value = ServiceState.STOPPED
                    onResult(AsyncResult.Success(Unit))
                }
            }
            devices.forEach { discovered ->
                mcPairingService.pair(discovered.mcDevice!!, object : McPairingService.PairingListener {
                    override fun onPairingSuccess(device: Device) = asyncCond(handler) {
                        // The storage returns the PairedDevice it holds for the core device,
                        // whether newly added or updated, and onPaired receives that value.
                        val paired = pairedDeviceStorage.addOrUpdatePairedDevice(device)
                        logger.debug(TAG, "Paired device ${paired.serialNumber}")
                        onPaired(AsyncResult.Success(paired))
                        finishOne()
                    }

                    override fun onPairingFailed(serialNumber: SerialNumber, reason: McPairingService.PairingFailedReason) =
                        asyncCond(handler) {
                            logger.debug(TAG, "Pairing device $serialNumber failed, reason: $reason")
                            onPaired(AsyncResult.Failure(SMError.PairingFailure(discovered, reason.toPairingFailureReason())))
                            finishOne()
                        }
                })
            }
        }
    }

    @Throws(SMException::class)
    override fun stop() {
        throwIfDisposed()
        asyncCond(handler) { abortPairing() }
    }

    private fun abortPairing() {
        // Nothing is aborted unless a run is active, so stop and dispose do nothing otherwise.
        // STOPPED is set only once the core confirms the abort.
        if (state.value != ServiceState.RUNNING) return
        state.value = ServiceState.STOPPING
        mcPairingService.abortPairing { asyncCond(handler) { state.value = ServiceState.STOPPED } }
    }

    @Throws(SMException::class)
    override fun removeAllPairedDevices(notifyDevice: Boolean, callback: ((AsyncResult<Unit, SMError>) -> Unit)?) {
        throwIfDisposed()
        // Takes a snapshot of every currently stored device, then goes through the same checks as
        // a targeted removal.
        asyncCond(handler) { remove(pairedDeviceStorage.pairedDevices.value.toSet(), callback) }
    }

    @Throws(SMException::class)
    override fun removePairedDevice(device: PairedDevice, notifyDevice: Boolean, callback: ((AsyncResult<Unit, SMError>) -> Unit)?) =
        removePairedDevices(setOf(device), notifyDevice, callback)

    @Throws(SMException::class)
    override fun removePairedDevices(devices: Set<PairedDevice>, notifyDevice: Boolean, callback: ((AsyncResult<Unit, SMError>) -> Unit)?) {
        throwIfDisposed()
        asyncCond(handler) { remove(devices, callback) }
    }

    /**
     * The core forgets the pairing and tells the device on its next connection; the core has no
     * variant that leaves the device untouched.
     */
    private fun remove(devices: Set<PairedDevice>, callback: ((AsyncResult<Unit, SMError>) -> Unit)?) {
        // The whole request fails if any one of the devices is in use, and nothing is removed.
        if (isAnyServiceUsing(devices)) {
            callback?.invoke(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.InvalidState(
                "Cannot remove paired devices ${devices.joinBySerialNumber()}, reason: a service is using them."))))
            return
        }
        logger.debug(TAG, "Removing paired devices ${devices.joinBySerialNumber()}")
        // Devices without a core device skip this step but are still dropped from the remote
        // control and the storage. cleanupServicesInstances runs after the storage is updated.
        devices.forEach { device -> device.mcDevice?.let { mcPairingService.removePairing(it) } }
        rcFactory.disposeRemoteControl(devices)
        pairedDeviceStorage.removePairedDevices(devices)
        cleanupServicesInstances()
        callback?.invoke(AsyncResult.Success(Unit))
    }

    override fun dispose() {
        // Requests an abort of any running pairing, then lets the base class dispose.
        asyncCond(handler) { abortPairing() }
        super.dispose()
    }
}

/**
 * Maps each core failure reason one to one onto the SDK reason. The when has no else, so a new
 * core value fails to compile here.
 */
private fun McPairingService.PairingFailedReason.toPairingFailureReason(): PairingFailureReason = when (this) {
    McPairingService.PairingFailedReason.Unknown -> PairingFailureReason.UNKNOWN
    McPairingService.PairingFailedReason.Aborted -> PairingFailureReason.ABORTED
    McPairingService.PairingFailedReason.ConnectionFailed -> PairingFailureReason.CONNECTION_FAILED
    McPairingService.PairingFailedReason.OperationTimeout -> PairingFailureReason.OPERATION_TIMEOUT
    McPairingService.PairingFailedReason.RemoteNotPairable -> PairingFailureReason.REMOTE_NOT_PAIRABLE
    McPairingService.PairingFailedReason.RemotePairingLost -> PairingFailureReason.REMOTE_PAIRING_LOST
    McPairingService.PairingFailedReason.DeviceStateTestInProgress -> PairingFailureReason.DEVICE_STATE_TEST_IN_PROGRESS
    McPairingService.PairingFailedReason.DeviceHearingSystemTypeCiBimodalHi -> PairingFailureReason.DEVICE_HEARING_SYSTEM_TYPE_CI_BIMODAL_HI
}
