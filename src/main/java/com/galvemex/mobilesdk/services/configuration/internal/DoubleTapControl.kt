/*
 * Caches per-device double-tap control settings and turns requests to change either the
 * accept-end-call/accept-stream state or one device's double-tap action into writes through
 * Configuring. Each update first asks ConfigurationServiceImpl whether the feature can run. It
 * then rejects the request while the monitoring delegate reports an update in progress, and
 * returns success at once when the cache already holds the requested value. When the cache lacks
 * data the write needs, the controls are read first and the update calls itself again. Reads and
 * writes both register a one-shot callback on the delegate before starting the device operation,
 * then suspend until that callback resumes them.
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
 * Owns the double-tap cache and borrows the logger, handler and monitoring delegate from the
 * service implementation passed in.
 */
internal class DoubleTapControl(
    private val configuring: Configuring,
    private val serviceImpl: ConfigurationServiceImpl
) {  // MARK: Lifecycle

    /**
     * Held weakly, and every use goes through get() with a safe call. If the reference is cleared,
     * callback registration is skipped, and the in-progress check compares null with true, so the
     * request is treated as not busy.
     */
    private val delegate: WeakReference<MonitoringDelegateImpl>
    internal val logger: Logger
    private val handler: Handler

    /**
     * Keyed by device; replaced wholesale by updateDoubleTapControls and emptied by clearAll.
     */
    private var doubleTapControls = mutableMapOf<PairedDevice, DoubleTapControlModel>()

    init {
        this.delegate = serviceImpl.monitoringDelegate
        this.logger = serviceImpl.logger
        this.handler = serviceImpl.handler
    }  // MARK: accept end call/accept stream

    /**
     * On success the whole cache is replaced with the read result. On failure the error is only
     * logged and the previous cache stays as it was. Both branches run inside handler.asyncCond
     * rather than directly in the caller.
     */
    private fun handleDoubleTapControlReadResults(result: AsyncResult<Map<PairedDevice, DoubleTapControlModel>, SMError>) {
        handler.asyncCond {
            if (result is AsyncResult.Success) {
                updateDoubleTapControls(result.result)
            } else if (result is AsyncResult.Failure) {
                logger.error(
                    TAG,
                    "Error reading doubleTapControl, reason: ${result.error.description}"
                )
            }
        }
    }

    internal fun updateDoubleTapControls(controls: Map<PairedDevice, DoubleTapControlModel>) {
        logger.debug(TAG, "updateDoubleTapControls $controls")
        // toMutableMap builds a new map, so a later clearAll empties only this copy and never the
        // caller's map.
        this.doubleTapControls = controls.toMutableMap()
    }

    /**
     * A failed feature check is rewrapped and returned without touching the device. Otherwise the
     * coroutine suspends until the delegate delivers the read result, which is returned unchanged,
     * whether success or failure.
     */
    internal suspend fun readDoubleTapControl(): AsyncResult<Map<PairedDevice, DoubleTapControlModel>, SMError> {
        logger.debug(TAG, "readDoubleTapControl")
        return when (val res = serviceImpl.checkIfServiceCanPerformRequest(
            "readDoubleTapControl",
            MOFeature.DOUBLE_TAP_CONTROL
        )) {
            is AsyncResult.Failure -> AsyncResult.Failure(res.error)
            is AsyncResult.Success -> {
                // The local callback first hands the result to the cache update, then resumes the
                // waiting coroutine with that same result.
                suspendCancellableCoroutine { continuation ->
                    fun callback(asyncResult: AsyncResult<Map<PairedDevice, DoubleTapControlModel>, SMError>) {
                        handleDoubleTapControlReadResults(asyncResult)
                        // The onCancellation lambda only logs; a result arriving after
                        // cancellation is dropped here, although it was already passed to the
                        // cache update.
                        continuation.resume(asyncResult) { logger.error(TAG, "doubleTapControl.readDoubleTapControl cancelled: $it") }
                    }

                    // The callback is registered before the read is triggered, so a reply cannot
                    // arrive before anyone listens for it.
                    delegate.get()?.addReadDoubleTapControlCallback(::callback)
                    configuring.readDoubleTapControl()
                }
            }
        }
    }

    internal fun clearAll() {
        doubleTapControls.clear()
    }

    /**
     * Checks run in a fixed order: feature availability, binaural device set, update in progress,
     * already-in-state. Only then does it either write or read and retry.
     */
    internal suspend fun updateAcceptEndCallOrAcceptStreamState(state: ConfigState): AsyncResult<Unit, SMError> =
        coroutineScope {
            logger.debug(TAG, "DoubleTapControl Updating updateAcceptEndCallOrAcceptStreamState to $state")
            return@coroutineScope when (val res = serviceImpl.checkIfServiceCanPerformRequest(
                "updateAcceptEndCallOrAcceptStreamState",
                MOFeature.DOUBLE_TAP_CONTROL
            )) {
                is AsyncResult.Failure -> res
                is AsyncResult.Success -> {
                    // Rejects the request when validateBinauralDevices returns false for the
                    // devices currently in use.
                    if (DeviceUtils.validateBinauralDevices(serviceImpl.devicesToUse)
                            .not()
                    ) return@coroutineScope logger.debug(
                        TAG,
                        "could not $state acceptEndCallOrAcceptStream, reason: One or more devices belong to a binaural group. Select both devices to be able to change acceptEndCallOrAcceptStream state"
                    ).run {
                        AsyncResult.Failure(
                            SMError.InvalidArgument(
                                InvalidArgumentReason.InvalidDeviceSet(
                                    InvalidDeviceSetReason.MissingBinauralGroupDevice(
                                        "One or more devices belong to a binaural group. Select both devices to be able to change acceptEndCallOrAcceptStream state"
                                    )
                                )
                            )
                        )
                    }
                    // Only one double-tap update may be pending at a time, because each update
                    // waits on a single callback registered with the delegate.
                    if (delegate.get()?.isUpdatingDoubleTapControl() == true) return@coroutineScope logger.debug(
                        TAG,
                        "could not update acceptEndCallOrAcceptStream, reason: An existing doubleTapControl update is in progress, please try again later"
                    ).run {
                        AsyncResult.Failure(
                            SMError.InvalidRequest(
                                InvalidRequestReason.InvalidState(
                                    "An existing doubleTapControl update is in progress, please try again later"
                                )
                            )
                        )
                    }
                    // Compares the state derived from the whole cache map with the requested one.
                    // An equal state skips the device write and reports success.
                    if (doubleTapControls.configState() == state) {
                        logger.debug(TAG, "Ignoring acceptEndCallOrAcceptStream $state request, reason: state already $state")
                        return@coroutineScope AsyncResult.Success(Unit)
                    }

                    // The write path needs a cached action for every device, because each device's
                    // action is sent back unchanged alongside the new state.
                    if (doubleTapControls.allAreNotNullDoubleTapActions()) {
                        logger.debug(TAG, "Existing doubleTapControls found. Using them to update the state.")
                        return@coroutineScope suspendCancellableCoroutine { continuation ->
                            delegate.get()?.addUpdateDoubleTapControlCallback {
                                continuation.resume(it) { logger.error(TAG, "updateAcceptEndCallOrAcceptStreamState cancelled: $it") }
                            }

                            // Example: with a cache of {L: (a1, s), R: (a2, s)} and a request for
                            // state X, one write sends {L: (a1, X'), R: (a2, X')}, where X' is X
                            // converted by toAcceptEndCallOrAcceptStreamState.
                            doubleTapControls
                                .mapValues { entry ->
                                    entry.value.copy(acceptEndCallOrAcceptStreamState = state.toAcceptEndCallOrAcceptStreamState())
                                }
                                .toMutableMap()
                                .let(configuring::writeDoubleTapControl)
                        }
                    } else {
                        logger.debug(TAG, "Missing doubleTapControls info. Reading them first to be able to update the states.")
                        // The read is started with async and awaited at once, so the retry below
                        // runs only after the read has finished.
                        val readRequest = async {
                            readDoubleTapControl()
                        }
                        return@coroutineScope when (val readResult = readRequest.await()) {
                            is AsyncResult.Failure -> logger.error(
                                TAG, "Failure updating acceptEndCallOrAcceptStream, reason: ${readResult.error.description}"
                            ).run {
                                // A read failure is reported as InternalError carrying the read
                                // error's description, not as the original error type.
                                AsyncResult.Failure(
                                    SMError.InternalError("Failure updating acceptEndCallOrAcceptStream, reason: ${readResult.error.description}")
                                )
                            }

                            is AsyncResult.Success -> {
                                // The retry repeats every check from the top and decides between
                                // writing and reading by looking at doubleTapControls, not at
                                // readResult.
                                logger.debug(TAG, "Finished reading acceptEndCallOrAcceptStream, calling updateAcceptEndCallOrAcceptStreamState again")
                                // Retry only when every read control has an action and a valid state
                                if (readResult.result.all {
                                        it.value.doubleTapAction != null && it.value.acceptEndCallOrAcceptStreamState.isValid()
                                    }) updateAcceptEndCallOrAcceptStreamState(state)
                                else logger.error(TAG, "Failed to update updateAcceptEndCallOrAcceptStreamState, reason: failed to read controls").run {
                                    // Returned when any read entry has a null action or an invalid
                                    // state, since a retry could not build a complete write.
                                    AsyncResult.Failure(
                                        SMError.InternalError("Failed to update updateAcceptEndCallOrAcceptStreamState, reason: failed to read controls")
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

    // MARK: double tap action
    internal suspend fun updateDoubleTapAction(device: PairedDevice, action: DoubleTapAction): AsyncResult<Unit, SMError> =
        coroutineScope {
            // Follows the same check order as the state update, but validates the single target
            // device instead of the binaural set.
            logger.debug(TAG, "Updating doubleTapAction for ${device.bluetoothName} to $action")
            return@coroutineScope when (val res = serviceImpl.checkIfServiceCanPerformRequest(
                "updateDoubleTapAction",
                MOFeature.DOUBLE_TAP_CONTROL
            )) {
                is AsyncResult.Failure -> res
                is AsyncResult.Success -> {
                    // The device must be one of the service's current devices; otherwise the
                    // request fails with an invalid-state error.
                    if (device !in serviceImpl.devicesToUse) return@coroutineScope logger.debug(
                        TAG,
                        "Cannot update doubleTapAction, reason: passed device is not in the list of current devices"
                    ).run {
                        AsyncResult.Failure(
                            SMError.InvalidRequest(
                                InvalidRequestReason.InvalidState(
                                    "Cannot update doubleTapAction, reason: passed device is not in the list of current devices"
                                )
                            )
                        )
                    }
                    if (delegate.get()?.isUpdatingDoubleTapControl() == true) return@coroutineScope logger.debug(
                        TAG, "could not update doubleTapAction, reason: An existing double tap action update is in progress, please try again later"
                    ).run {
                        AsyncResult.Failure(
                            SMError.InvalidRequest(InvalidRequestReason.InvalidState("An existing double tap action update is in progress, please try again later"))
                        )
                    }
                    // A device with no cache entry yields null here, which never equals the
                    // non-null action, so the request goes on to the cache check.
                    if (doubleTapControls[device]?.doubleTapAction == action) {
                        logger.debug(
                            TAG, "Ignoring request to update doubleTapAction to $action, reason: action already is $action "
                        )
                        return@coroutineScope AsyncResult.Success(Unit)
                    }
                    val doubleTapControl = doubleTapControls[device]
                    // The cached state must be valid, because the write resends it together with
                    // the new action.
                    if (doubleTapControl != null && doubleTapControl.acceptEndCallOrAcceptStreamState.isValid()) {
                        logger.debug(TAG, "doubleTapControls cache is available, proceeding with updateDoubleTapAction")
                        return@coroutineScope suspendCancellableCoroutine { continuation ->
                            delegate.get()?.addUpdateDoubleTapControlCallback {
                                continuation.resume(it) { logger.error(TAG, "updateDoubleTapAction cancelled: $it") }
                            }
                            // Only the target device's entry is written; other devices keep their
                            // current settings.
                            DoubleTapControlModel(action, doubleTapControl.acceptEndCallOrAcceptStreamState)
                                .let { mutableMapOf(device to it) }.let(configuring::writeDoubleTapControl)
                        }
                    } else {
                        logger.debug(TAG, "doubleTapControls cache is empty, first reading it before updating it")
                        val readRequest = async {
                            readDoubleTapControl()
                        }
                        return@coroutineScope when (val readResult = readRequest.await()) {
                            is AsyncResult.Failure -> logger.error(
                                TAG, "Failure updating doubleTapControl, reason: ${readResult.error.description}"
                            ).run {
                                AsyncResult.Failure(SMError.InternalError("Failure updating doubleTapControl, reason: ${readResult.error.description}"))
                            }

                            is AsyncResult.Success -> {
                                logger.debug(TAG, "Finished reading doubleTapControls, calling updateDoubleTapAction again")
                                // Unlike the state update, this step rechecks only the target
                                // device's cache entry after the read, rather than the whole read
                                // result.
                                val readControl = doubleTapControls[device]
                                if (readControl != null && readControl.acceptEndCallOrAcceptStreamState.isValid()) {
                                    // This retry passes the checks above and writes as long as the
                                    // cache entry for the device is now present and valid.
                                    updateDoubleTapAction(device, action)
                                } else logger.error(
                                    TAG, "Failed to update doubleTapAction, reason: unable to read required info for the write"
                                ).run {
                                    AsyncResult.Failure(SMError.InternalError("Failed to update doubleTapAction, reason: unable to read required info for the write"))
                                }
                            }
                        }
                    }
                }
            }
        }

    /**
     * Disposal only empties the cache. Callbacks already registered with the delegate are left
     * untouched.
     */
    internal fun dispose() {
        clearAll()
    }
}
