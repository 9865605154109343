/*
 * Reads and writes double-tap settings for the configuration service's devices, treating CROS Tx
 * devices separately from the others. When the service reaches RUNNING it reads both device kinds
 * at the same time. It merges the valid results into one per-device model map and publishes tap
 * actions and accept-end-call-or-stream states through two observables; STOPPED resets them. Each
 * write runs as the single job held in doubleTapUpdateJob, and a write requested while that job is
 * active fails at once through its callback. Feature-state changes mark unsupported devices
 * NOT_AVAILABLE, and dispose unregisters both observers and cancels every coroutine started here.
 */
package com.galvemex.mobilesdk.services.configuration.internal

import com.galvemex.mobilesdk.common.InvalidArgumentReason
import com.galvemex.mobilesdk.common.InvalidDeviceSetReason
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.ObserverToken
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.common.internal.anyDeviceSupportsFeature
import com.galvemex.mobilesdk.common.internal.filterNotNullValues
import com.galvemex.mobilesdk.common.internal.isCrosRxDevice
import com.galvemex.mobilesdk.common.internal.isCrosTxDevice
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.CrosIdentification
import com.galvemex.mobilesdk.services.common.DeviceFeatureState
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.ServiceState
import com.galvemex.mobilesdk.services.common.internal.BaseDeviceFeatureImpl
import com.galvemex.mobilesdk.services.configuration.AcceptEndCallOrAcceptStreamState
import com.galvemex.mobilesdk.services.configuration.DoubleTapAction
import com.galvemex.monitoring.MOFeature
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class DoubleTapCoordinator(
    private val configuring: Configuring,
    internal val serviceImpl: ConfigurationServiceImpl,
    dispatcher: CoroutineDispatcher,
) : CoroutineScope, BaseDeviceFeatureImpl(MOFeature.DOUBLE_TAP_CONTROL, serviceImpl, serviceImpl.devicesFeaturesState) {
    /**
     * A Job owned by this instance parents every launch and async below, so cancelling
     * coroutineContext in dispose stops reads and writes still in flight.
     */
    override val coroutineContext: CoroutineContext = dispatcher + Job()

    /**
     * Computed once, on first access, from devicesToUse and kept afterwards; if it is null, CROS
     * read results are never stored.
     */
    private val crosTxDevice by lazy {
        serviceImpl.devicesToUse.firstOrNull { it.isCrosTxDevice }
    }

    /**
     * The CROS Rx device's reading is stored under the Tx key, and tap-action writes aimed at the
     * Tx device are sent here; if it is null, those writes fail as Unsupported.
     */
    private val crosRxDevice by lazy {
        serviceImpl.devicesToUse.firstOrNull { it.isCrosRxDevice }
    }

    private val crosDoubleTapControl by lazy {
        CrosDoubleTapControl(configuring, serviceImpl)
    }

    private val doubleTapControl by lazy {
        DoubleTapControl(configuring, serviceImpl)
    }

    /**
     * Reads add or overwrite entries keyed by device; nothing in this class removes them, so
     * values from an earlier read stay until replaced.
     */
    private var doubleTapControls = mutableMapOf<PairedDevice, DoubleTapControlModel>()
    /**
     * Holds the one write in progress; its isActive flag decides whether a new write is refused.
     */
    private var doubleTapUpdateJob: Job? = null

    /**
     * Starts with every device in devicesToUse set to NOT_STARTED.
     */
    internal val acceptEndCallOrAcceptStreamStates: Observable<Map<PairedDevice, AcceptEndCallOrAcceptStreamState>> =
        Observable(serviceImpl.devicesToUse.associateWith { AcceptEndCallOrAcceptStreamState.NOT_STARTED }, handler, logger)

    internal val doubleTapActionStates: Observable<Map<PairedDevice, DoubleTapAction>> =
        Observable(emptyMap(), handler, logger)

    /**
     * Both registrations happen during construction and are undone only in dispose.
     */
    private var featureStateObserverToken: ObserverToken? = featureStates.register { updateAcceptEndCallOrStreamStates(it) }
    private var serviceStateObserverToken: ObserverToken? = serviceImpl.serviceState.register { handleServiceStateEvents(it) }

    /**
     * NOT_AVAILABLE describes feature support rather than read progress, so it survives a stop;
     * every other state returns to NOT_STARTED so the next read can mark it READING.
     */
    private fun clearAll() {
        acceptEndCallOrAcceptStreamStates.value =
            acceptEndCallOrAcceptStreamStates.value.mapValues {
                if (it.value != AcceptEndCallOrAcceptStreamState.NOT_AVAILABLE) {
                    AcceptEndCallOrAcceptStreamState.NOT_STARTED
                } else {
                    it.value
                }
            }

        doubleTapActionStates.value = mapOf()

        doubleTapControl.clearAll()
        crosDoubleTapControl.clearAll()
    }

    /**
     * Any disagreement turns every entry into MISMATCH: if one device reports one state and
     * another device a different one, both become MISMATCH. An empty or single-entry map counts as
     * all equal and is returned unchanged.
     */
    private fun Map<PairedDevice, AcceptEndCallOrAcceptStreamState>.findMismatchesAndUpdateStates(): Map<PairedDevice, AcceptEndCallOrAcceptStreamState> {
        val allEqual = values.distinct().size <= 1
        val resultStates =
            if (!allEqual) {
                mapValues { AcceptEndCallOrAcceptStreamState.MISMATCH }
            } else {
                this
            }
        return resultStates
    }

    private fun Map<PairedDevice, DoubleTapControlModel>.getAcceptEndCallStates(): Map<PairedDevice, AcceptEndCallOrAcceptStreamState> =
        mapValues { it.value.acceptEndCallOrAcceptStreamState }.toMutableMap()

    /**
     * Devices whose model has a null action are dropped rather than published.
     */
    private fun Map<PairedDevice, DoubleTapControlModel>.getNotNullDoubleTapActions(): Map<PairedDevice, DoubleTapAction> =
        mapValues { it.value.doubleTapAction }.filterNotNullValues()

    /**
     * RUNNING starts a read in this scope without waiting for it; states other than RUNNING and
     * STOPPED change nothing.
     */
    internal fun handleServiceStateEvents(newServiceState: ServiceState) {
        when (newServiceState) {
            ServiceState.RUNNING -> launch {
                readDoubleTapControl()
            }
            ServiceState.STOPPED -> clearAll()
            else -> {
                // Ignore
            }
        }
    }

    /**
     * coroutineScope keeps this call suspended until both async reads finish. A failed result is
     * skipped without notice, so entries from earlier reads stay in doubleTapControls and are
     * published again.
     */
    internal suspend fun readDoubleTapControl() = coroutineScope<Unit> {
        logger.debug(TAG, "DoubleTapCoordinator readDoubleTapControl()")
        // Only NOT_STARTED entries become READING, so NOT_AVAILABLE and MISMATCH remain visible
        // while the read runs.
        acceptEndCallOrAcceptStreamStates.value =
            acceptEndCallOrAcceptStreamStates.value.mapValues {
                if (it.value == AcceptEndCallOrAcceptStreamState.NOT_STARTED) {
                    AcceptEndCallOrAcceptStreamState.READING
                } else {
                    it.value
                }
            }

        val doubleTapControlDeferred =
            async {
                // When every device is a CROS Tx there is nothing for the normal read to do, so an
                // empty success stands in for it.
                if (serviceImpl.allDevicesAreCrosTx()) {
                    AsyncResult.Success(emptyMap<PairedDevice, DoubleTapControlModel>())
                } else {
                    doubleTapControl.readDoubleTapControl()
                }
            }
        val crosDoubleTapControlDeferred =
            async {
                // The CROS read runs only if at least one CROS Tx device is present.
                if (serviceImpl.anyDeviceIsCrosTx()) {
                    crosDoubleTapControl.readCrosDoubleTapControl()
                } else {
                    AsyncResult.Success(emptyMap<PairedDevice, DoubleTapControlModel>())
                }
            }
        val doubleTapControlResult = doubleTapControlDeferred.await()

        (doubleTapControlResult as? AsyncResult.Success)?.also {
            updateDoubleTapControls(it.result.toMutableMap())
        }

        val crosDoubleTapControlResult = crosDoubleTapControlDeferred.await()

        (crosDoubleTapControlResult as? AsyncResult.Success)?.also {
            updateCrosDoubleTapControls(it.result.toMutableMap())
        }

        // Publishes whatever doubleTapControls now holds, even if both reads failed; if it is
        // still empty, both observables become empty maps.
        updateTapActionAndStreamStates()
    }

    private fun updateAcceptEndCallOrAcceptStreamState(
        newConfigState: ConfigState,
        callback: ((AsyncResult<Unit, SMError>) -> Unit)?
    ) {
        logger.debug(TAG, "updateAcceptEndCallOrAcceptStreamState $newConfigState")

        // Throws before the busy check, so a disposed service never reaches the callback.
        serviceImpl.throwIfDisposed()
        // check if there is any pending update that we have to wait
        doubleTapUpdateJob?.also { update ->
            if (update.isActive) {
                logger.debug(
                    TAG,
                    "updateAcceptEndCallOrAcceptStreamState, reason: An existing doubleTapControl update is in progress, please try again later",
                )
                callback?.invoke(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.InvalidState("An existing doubleTapControl update is in progress, please try again later"))))
                return
            }
        }

        // Starts the write job and stores it straight away, so a second call arriving before the
        // job ends is refused.
        doubleTapUpdateJob =
            launch {
                if (serviceImpl.allDevicesAreCrosTx()) {
                    logger.debug(
                        TAG,
                        "could not $newConfigState acceptEndCallOrAcceptStream, reason: Select both devices to be able to change acceptEndCallOrAcceptStream state"
                    )
                    // The accept-end-call-or-stream setting can't be changed when only CROS Tx
                    // devices are selected.
                    callback?.invoke(AsyncResult.Failure(SMError.InvalidArgument(InvalidArgumentReason.InvalidDeviceSet(InvalidDeviceSetReason.MissingBinauralGroupDevice(
                        "Select both devices to be able to change acceptEndCallOrAcceptStream state")))))
                    return@launch
                }

                val normalDeviceUpdateDeferred = async {
                    if (serviceImpl.allDevicesAreCrosTx()) {
                        AsyncResult.Success(Unit)
                    } else {
                        doubleTapControl.updateAcceptEndCallOrAcceptStreamState(newConfigState)
                    }
                }
                // The normal update is awaited before the CROS update starts, so the two writes
                // run one after the other, not in parallel.
                val normalDeviceResult = normalDeviceUpdateDeferred.await()

                val crosDeviceUpdateDeferred =
                    async {
                        if (serviceImpl.anyDeviceIsCrosTx()) {
                            crosDoubleTapControl.updateAcceptEndCallOrAcceptStreamState(newConfigState)
                        } else {
                            AsyncResult.Success(Unit)
                        }
                    }
                val crosDeviceResult = crosDeviceUpdateDeferred.await()
                // A normal-device failure takes priority; otherwise the CROS result decides, so
                // normal Success with CROS Failure reports the CROS Failure.
                val result =
                    when (normalDeviceResult) {
                        is AsyncResult.Success -> crosDeviceResult
                        is AsyncResult.Failure -> normalDeviceResult
                    }
                callback?.invoke(result)
                // The callback fires before the re-read, and the re-read happens only after a
                // successful write.
                if (result is AsyncResult.Success) {
                    readDoubleTapControl()
                }
            }
    }

    /**
     * A device marked NOT_SUPPORTED becomes NOT_AVAILABLE. A device that was NOT_AVAILABLE but is
     * no longer NOT_SUPPORTED, including one missing from states, returns to NOT_STARTED. Only
     * keys already in the observable are updated, and new keys in states are ignored.
     */
    internal fun updateAcceptEndCallOrStreamStates(states: Map<PairedDevice, DeviceFeatureState>) {
        acceptEndCallOrAcceptStreamStates.value =
            acceptEndCallOrAcceptStreamStates.value.mapValues { entry ->
                when {
                    states[entry.key] == DeviceFeatureState.NOT_SUPPORTED -> AcceptEndCallOrAcceptStreamState.NOT_AVAILABLE
                    entry.value == AcceptEndCallOrAcceptStreamState.NOT_AVAILABLE -> AcceptEndCallOrAcceptStreamState.NOT_STARTED
                    else -> entry.value
                }
            }.toMap()
    }

    /**
     * Takes the Rx device's model and stores it under the Tx device's key. The function returns
     * without a change if either device is unknown or if the Rx entry is missing or has a null
     * action.
     */
    private fun updateCrosDoubleTapControls(newDoubleTapControls: Map<PairedDevice, DoubleTapControlModel>) {
        logger.debug(TAG, "updateCrosDoubleTapControls $newDoubleTapControls")
        val validCrosDoubleTapSettings = newDoubleTapControls.filterValues { it.doubleTapAction != null }
        // If we can't find a Cros Tx, we can't update the states
        validCrosDoubleTapSettings[crosRxDevice ?: return]?.also {
            doubleTapControls[crosTxDevice ?: return] =
                it
        }
    }

    /**
     * CROS Tx keys are skipped so that a normal read can't overwrite the entry written by
     * updateCrosDoubleTapControls.
     */
    private fun updateDoubleTapControls(newDoubleTapControls: Map<PairedDevice, DoubleTapControlModel>) {
        logger.debug(TAG, "updateDoubleTapControls $newDoubleTapControls")
        val validDoubleTapSettings = newDoubleTapControls.filterValues { it.doubleTapAction != null }
        validDoubleTapSettings
            .filterNot { it.key.isCrosTxDevice }
            .forEach { control ->
                doubleTapControls[control.key] = control.value
            }
    }

    private fun updateTapActionAndStreamStates() {
        logger.debug(TAG, "updateTapActionAndStreamStates doubleTapControls $doubleTapControls")
        doubleTapActionStates.value = doubleTapControls.getNotNullDoubleTapActions()
        // Accept states are rebuilt only from stored models, so a device with no stored model
        // drops out of the map.
        acceptEndCallOrAcceptStreamStates.value = doubleTapControls.getAcceptEndCallStates().findMismatchesAndUpdateStates()
    }

    /**
     * Delegates to the shared write path with DISABLE.
     */
    fun disableAcceptEndCallOrAcceptStream(callback: ((AsyncResult<Unit, SMError>) -> Unit)?) = updateAcceptEndCallOrAcceptStreamState(ConfigState.DISABLE, callback)

    /**
     * Both observers are unregistered before the job and scope are cancelled, so service or
     * feature events can no longer launch work. Because the two controls are lazy, disposing one
     * that was never used creates it first.
     */
    override fun dispose() {
        super.dispose()
        serviceStateObserverToken?.unregister()
        serviceStateObserverToken = null
        featureStateObserverToken?.unregister()
        featureStateObserverToken = null
        doubleTapUpdateJob?.cancel()
        coroutineContext.cancel()
        doubleTapControl.dispose()
        crosDoubleTapControl.dispose()
    }

    /**
     * Delegates to the shared write path with ENABLE.
     */
    fun enableAcceptEndCallOrAcceptStream(callback: ((AsyncResult<Unit, SMError>) -> Unit)?) = updateAcceptEndCallOrAcceptStreamState(ConfigState.ENABLE, callback)

    override fun getDeviceFeatureState(
        device: PairedDevice,
        deviceFeatures: Map<PairedDevice, List<MOFeature>>
    ): DeviceFeatureState {
        // A CROS Tx device counts as supported when any device reports CROS_DOUBLE_TAP_CONTROL;
        // every other device falls back to the base feature check.
        return if (device.isCrosTxDevice && deviceFeatures.anyDeviceSupportsFeature(MOFeature.CROS_DOUBLE_TAP_CONTROL)) {
            DeviceFeatureState.SUPPORTED
        } else {
            super.getDeviceFeatureState(device, deviceFeatures)
        }
    }

    /**
     * Sends the write to the control that matches the device's CROS role and refuses it while
     * another write is active.
     */
    fun updateDoubleTapAction(
        device: PairedDevice,
        doubleTapAction: DoubleTapAction,
        callback: ((AsyncResult<Unit, SMError>) -> Unit)?
    ) {
        serviceImpl.throwIfDisposed()
        logger.debug(TAG, "Updating doubleTapAction for ${device.bluetoothName} to $doubleTapAction")
        // check if there is any pending update that we have to wait
        doubleTapUpdateJob?.also { update ->
            if (update.isActive) {
                logger.debug(
                    TAG,
                    "updateDoubleTapAction, reason: An existing doubleTapControl update is in progress, please try again later",
                )
                callback?.invoke(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.InvalidState("An existing doubleTapControl update is in progress, please try again later"))))
                return
            }
        }

        doubleTapUpdateJob =
            launch {
                when (device.crosIdentification.value) {
                    CrosIdentification.CROS_TX -> {
                        // The Tx device's settings live on its Rx partner, which matches how reads
                        // map the Rx model onto the Tx key.
                        crosRxDevice?.let { crosRxDevice ->
                            val crosDoubleTapControlDeferred = async { crosDoubleTapControl.updateCrosDoubleTapAction(crosRxDevice, doubleTapAction) }
                            val result = crosDoubleTapControlDeferred.await()
                            callback?.invoke(result)
                            // Re-reads whatever the result was, unlike the
                            // accept-end-call-or-stream path, which re-reads only after a success.
                            readDoubleTapControl()
                        } ?: run {
                            val reason = "Could not update doubleTapAction $doubleTapAction for ${device.bluetoothName}, reason: feature is not supported on the selected hearing device."
                            logger.debug(TAG, reason)
                            callback?.invoke(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.Unsupported(reason))))
                        }
                    }
                    // CROS Rx and non-CROS devices are written directly through doubleTapControl.
                    CrosIdentification.CROS_RX,
                    CrosIdentification.NO_CROS,
                    -> {
                        val updateDeferred = async { doubleTapControl.updateDoubleTapAction(device, doubleTapAction) }
                        val result = updateDeferred.await()
                        callback?.invoke(result)
                        readDoubleTapControl()
                    }
                }
            }
    }
}
