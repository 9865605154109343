/*
 * Reads and writes the per-device CROS double tap settings (a double tap action plus an accept/end
 * call or accept stream state) through Configuring, and keeps the last values read in a cache
 * keyed by device. Each request first asks ConfigurationServiceImpl whether the feature can be
 * used. It then registers a one-shot callback on the monitoring delegate and suspends until that
 * callback delivers the answer. Successful reads replace the cache, and both update methods check
 * that cache to skip writes that change nothing or to build the write payload. When the cache
 * lacks what a write needs, the update reads first and then calls itself again.
 */
package com.galvemex.mobilesdk.services.configuration.internal

import android.os.Handler
import com.galvemex.mobilesdk.common.InvalidArgumentReason
import com.galvemex.mobilesdk.common.InvalidDeviceSetReason
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.internal.DeviceUtils
import com.galvemex.mobilesdk.services.configuration.DoubleTapAction
import com.galvemex.mobilesdk.services.monitoring.internal.MonitoringDelegateImpl
import com.galvemex.monitoring.MOFeature
import java.lang.ref.WeakReference
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Overlapping updates are refused through the delegate's isUpdatingCrosDoubleTapControl check
 * rather than through any lock in this class.
 */
internal class CrosDoubleTapControl(
    private val configuring: Configuring,
    private val serviceImpl: ConfigurationServiceImpl
) {
    /**
     * Taken from the service once at construction, so this instance keeps using that same weak
     * reference.
     */
    private val delegate: WeakReference<MonitoringDelegateImpl> = serviceImpl.monitoringDelegate
    internal val logger: Logger = serviceImpl.logger
    private val handler: Handler = serviceImpl.handler
    /**
     * Holds the last controls read for each device. Each successful read replaces the whole map
     * rather than merging into it, and a device with no entry sends updateCrosDoubleTapAction down
     * its read-first path.
     */
    private var crosDoubleTapControls: MutableMap<PairedDevice, DoubleTapControlModel> = mutableMapOf()

    /**
     * Runs from the read callback before the waiting coroutine resumes. The work goes through
     * asyncCond with the handler; only a Success replaces the cache, while a Failure logs and
     * leaves the previous entries in place.
     */
    private fun handleCrosDoubleTapControlReadResults(result: AsyncResult<Map<PairedDevice, DoubleTapControlModel>, SMError>) {
        asyncCond(handler) {
            when (result) {
                is AsyncResult.Success -> updateCrosDoubleTapControls(result.result.toMutableMap())
                is AsyncResult.Failure -> logger.error(
                    TAG,
                    "Error reading CrosDoubleTapControl, reason: ${result.error.description}"
                )
            }
        }
    }

    /**
     * Stores the passed map itself, not a copy; the read path hands over a fresh toMutableMap()
     * copy.
     */
    internal fun updateCrosDoubleTapControls(crosDoubleTapControls: MutableMap<PairedDevice, DoubleTapControlModel>) {
        logger.debug(TAG, "updateCrosDoubleTapControls: $crosDoubleTapControls")
        this.crosDoubleTapControls = crosDoubleTapControls
    }

    /**
     * Empties the cache in place, so the next updateCrosDoubleTapAction has to read before it can
     * write.
     */
    internal fun clearAll() {
        crosDoubleTapControls.clear()
    }

    internal fun dispose() {
        clearAll()
    }

    /**
     * Suspends until the read callback fires. The callback is registered before
     * configuring.readCrosDoubleTapControl() is issued, so a reply that arrives at once still
     * finds a listener. If the feature check refuses, a new Failure with the same error is
     * returned and no device request is made.
     */
    internal suspend fun readCrosDoubleTapControl(): AsyncResult<Map<PairedDevice, DoubleTapControlModel>, SMError> {
        logger.debug(TAG, "readCrosDoubleTapControl")

        val result = serviceImpl.checkIfServiceCanPerformRequest(
            "readCrosDoubleTapControl",
            MOFeature.CROS_DOUBLE_TAP_CONTROL
        )
        return when (result) {
            is AsyncResult.Success -> suspendCancellableCoroutine { continuation ->
                delegate.get()?.addReadCrosDoubleTapControlCallback { asyncResult ->
                    handleCrosDoubleTapControlReadResults(asyncResult)
                    // This lambda runs only if the coroutine was already cancelled when the result
                    // arrives. It only logs, and the cache update has already been handed off by
                    // then.
                    continuation.resume(asyncResult) { cause ->
                        logger.error(TAG, "doubleTapControl.readCrosDoubleTapControl cancelled: $cause")
                    }
                }
                configuring.readCrosDoubleTapControl()
            }

            is AsyncResult.Failure -> AsyncResult.Failure(result.error)
        }

    }

    /**
     * Sets one accept/end call or accept stream state on every cached device in a single write.
     * The checks run in this order: feature available, binaural groups complete, no update
     * running, state differs from the cached one. The first check that fails decides the Failure
     * returned, and an equal state returns Success with no device traffic.
     */
    internal suspend fun updateAcceptEndCallOrAcceptStreamState(state: ConfigState): AsyncResult<Unit, SMError> =
        coroutineScope {
            logger.debug(TAG, "CrosDoubleTapControl Updating updateAcceptEndCallOrAcceptStreamState to $state")

            val result = serviceImpl.checkIfServiceCanPerformRequest(
                "updateAcceptEndCallOrAcceptStreamState: $state",
                MOFeature.CROS_DOUBLE_TAP_CONTROL
            )

            if (result is AsyncResult.Failure) { return@coroutineScope result }

            if (!DeviceUtils.validateBinauralDevices(serviceImpl.devicesToUse)) {
                val msg = "One or more devices belong to a binaural group. Select both devices to be able to change acceptEndCallOrAcceptStream state"
                logger.debug(TAG, "could not $state acceptEndCallOrAcceptStream, reason: $msg")
                return@coroutineScope AsyncResult.Failure(
                    SMError.InvalidArgument(reason =
                        InvalidArgumentReason.InvalidDeviceSet(
                            reason = InvalidDeviceSetReason.MissingBinauralGroupDevice(msg)))
                )
            }
            if (delegate.get()?.isUpdatingCrosDoubleTapControl() == true) {
                val msg = "An existing crosDoubleTapControl update is in progress, please try again later"
                logger.debug(TAG, "could not update acceptEndCallOrAcceptStream, reason: $msg")
                return@coroutineScope AsyncResult.Failure(SMError.InvalidRequest(reason = InvalidRequestReason.InvalidState(msg)))
            }
            if (crosDoubleTapControls.configState() == state) {
                logger.debug(TAG, "Ignoring acceptEndCallOrAcceptStream $state request, reason: state already $state")
                return@coroutineScope AsyncResult.Success(Unit)
            }

            // The write sends each device its full model, so every entry needs an action. copy
            // replaces only the state and writes the current action back unchanged. Example: {L:
            // (A, S1), R: (B, S1)} with a request for S2 becomes {L: (A, S2), R: (B, S2)}.
            if (crosDoubleTapControls.allAreNotNullDoubleTapActions()) {
                logger.debug(TAG, "Existing doubleTapControls found. Using them to update the state.")

                // The value delivered to the update callback becomes the method's result for this
                // branch.
                suspendCancellableCoroutine { continuation ->
                    delegate.get()?.addUpdateCrosDoubleTapControlCallback { asyncResult ->
                        continuation.resume(asyncResult) { cause ->
                            logger.error(TAG, "updateAcceptEndCallOrAcceptStreamState cancelled: $cause")
                        }
                    }
                    val updatedControls = crosDoubleTapControls.mapValues { control ->
                        control.value.copy(acceptEndCallOrAcceptStreamState = state.toAcceptEndCallOrAcceptStreamState())
                    }
                    configuring.writeCrosDoubleTapControl(updatedControls.toMutableMap())
                }
            } else {
                logger.debug(TAG, "Missing crosDoubleTapControls info. Reading them first to be able to update the states.")

                // Calling async and then await at once runs the read as a child of this scope, so
                // cancelling the update also cancels the read.
                val readRequest = async { readCrosDoubleTapControl() }

                val result = when (val readResult = readRequest.await()) {
                    is AsyncResult.Success -> readResult.result
                    is AsyncResult.Failure -> {
                        val msg = "Failure updating acceptEndCallOrAcceptStream, reason: ${readResult.error.description}"
                        logger.error(TAG, msg)
                        return@coroutineScope AsyncResult.Failure(
                            SMError.InternalError(msg)
                        )
                    }
                }

                logger.debug(TAG, "Finished reading acceptEndCallOrAcceptStream, calling updateAcceptEndCallOrAcceptStreamState again")
                // Retries only when the read returned no devices, or when every device has an
                // action and a valid state. The recursive call repeats every check, so the
                // equal-state check can still end it early.
                if (result.isEmpty() || result.values.all { it.doubleTapAction != null && it.acceptEndCallOrAcceptStreamState.isValid()}) {
                    return@coroutineScope updateAcceptEndCallOrAcceptStreamState(state)
                }

                logger.error(TAG, "Failed to update updateAcceptEndCallOrAcceptStreamState, reason: failed to read controls")

                AsyncResult.Failure(SMError.InternalError(
                "Failed to update updateAcceptEndCallOrAcceptStreamState, reason: failed to read controls"))
            }
        }

    /**
     * Changes the double tap action of one device and keeps that device's cached accept/end call
     * or accept stream state. No other device is part of the write.
     */
    internal suspend fun updateCrosDoubleTapAction(
        device: PairedDevice,
        action: DoubleTapAction
    ): AsyncResult<Unit, SMError> = coroutineScope {
        logger.debug(TAG, "Updating crosDoubleTapAction for ${device.bluetoothName} to $action")
        val result = serviceImpl.checkIfServiceCanPerformRequest(
            "updateCrosDoubleTapAction",
            MOFeature.CROS_DOUBLE_TAP_CONTROL
        )
        if (result is AsyncResult.Failure) { return@coroutineScope result }

        // The device must be in devicesToUse, matched by PairedDevice equality.
        if (!serviceImpl.devicesToUse.contains(device)) {
            val msg = "Cannot update crosDoubleTapAction, reason: passed device is not in the list of current devices"
            logger.debug(TAG, msg)
            return@coroutineScope AsyncResult.Failure(SMError.InvalidRequest(reason =
            InvalidRequestReason.InvalidState(msg)))
        }

        if (delegate.get()?.isUpdatingCrosDoubleTapControl() == true) {
            val msg = "An existing CROS double tap action update is in progress, please try again later"
            logger.debug(TAG, "could not update crosDoubleTapAction, reason: $msg")
            return@coroutineScope AsyncResult.Failure(SMError.InvalidRequest(reason = InvalidRequestReason.InvalidState(msg)))
        }
        val currentAction = crosDoubleTapControls[device]
        // A device with no cache entry gives null here. Null never equals the non-null action, so
        // the request goes on to the write or read path.
        if (currentAction?.doubleTapAction == action) {
            logger.debug(TAG, "Ignoring request to update crosDoubleTapAction to $action, reason: action already is $action")
            return@coroutineScope AsyncResult.Success(Unit)
        }

        val controlModel = crosDoubleTapControls[device]
        // A valid cached state is required because the write carries a full model. Example: the
        // cache holds (A, S) and the request is B, so the write is {device: (B, S)}.
        if (controlModel != null && controlModel.acceptEndCallOrAcceptStreamState.isValid()) {
            logger.debug(TAG, "doubleTapControls cache is available, proceeding with updateCrosDoubleTapAction")


            suspendCancellableCoroutine { continuation ->
                delegate.get()?.addUpdateCrosDoubleTapControlCallback { asyncResult ->
                    continuation.resume(asyncResult) { cause ->
                        logger.error(TAG, "updateCrosDoubleTapAction cancelled: $cause")
                    }
                }
                configuring.writeCrosDoubleTapControl(
                    mutableMapOf(device to DoubleTapControlModel(
                        doubleTapAction = action,
                        acceptEndCallOrAcceptStreamState = controlModel.acceptEndCallOrAcceptStreamState))
                )
            }
        } else {
            logger.debug(TAG, "crosDoubleTapControls cache is empty, first reading it before updating it")

            // Only whether the read failed is checked here; the device's entry is looked up again
            // in the cache afterwards.
            val readRequest = async { readCrosDoubleTapControl() }

            val readResult = readRequest.await()
            if (readResult is AsyncResult.Failure) {
                val msg = "Failure updating crosDoubleTapControl, reason: ${readResult.error.description}"
                logger.error(TAG, msg)
                return@coroutineScope AsyncResult.Failure(SMError.InternalError(
                msg))
            }

            logger.debug(TAG, "Finished reading crosDoubleTapControls, calling updateCrosDoubleTapAction again")
            val controlModel = crosDoubleTapControls[device]
            // Ends with InternalError instead of recursing when the read left no usable entry for
            // this device, so the read is not repeated for such a device.
            if (controlModel == null || !controlModel.acceptEndCallOrAcceptStreamState.isValid()) {
                val msg = "Failed to update crosDoubleTapAction, reason: unable to read required info for the write"
                logger.error(TAG, msg)
                return@coroutineScope AsyncResult.Failure(SMError.InternalError(msg))
            }
            // Re-enters from the top, so the feature, device and in-progress checks all run again
            // before the single-device write.
            updateCrosDoubleTapAction(device, action)
        }
    }
}
