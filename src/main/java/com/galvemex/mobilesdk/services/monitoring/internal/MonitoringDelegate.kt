/*
 * Turns per-device results from the MonitoringBridge, keyed by serial-number string, into
 * AsyncResult values for the SDK's pending monitoring requests. Callers queue one-shot callbacks
 * for an operation through the add methods. The matching did method then runs its work inside
 * handler.asyncCond, gives every queued callback of that operation the same result and empties the
 * list, so a non-empty list also marks a request as in flight for the is and hasExisting checks.
 * Serial numbers are translated through monitoredDevices, and feature support is checked against
 * devicesFeatures, which the latest available-features read fills. Write completions for auto-on,
 * wide band and double tap also notify a change listener once their callbacks have run.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import android.os.Handler
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.configuration.AcceptEndCallOrAcceptStreamState
import com.galvemex.mobilesdk.services.configuration.AutoOnState
import com.galvemex.mobilesdk.services.configuration.DoubleTapAction
import com.galvemex.mobilesdk.services.configuration.HfpWideBandState
import com.galvemex.mobilesdk.services.configuration.internal.AutoOnUtils
import com.galvemex.mobilesdk.services.configuration.internal.DoubleTapControl
import com.galvemex.mobilesdk.services.configuration.internal.DoubleTapControlUtils
import com.galvemex.mobilesdk.services.configuration.internal.HfpWideBandUtils
import com.galvemex.mobilesdk.services.monitoring.WearingTime
import com.galvemex.monitoring.MOActivityLog
import com.galvemex.monitoring.MOAutoonstate
import com.galvemex.monitoring.MOBatterystate
import com.galvemex.monitoring.MODeviceFeature
import com.galvemex.monitoring.MODeviceResult
import com.galvemex.monitoring.MODoubleTapControl
import com.galvemex.monitoring.MOFeature
import com.galvemex.monitoring.MOHfpSupportWideBandSpeech
import com.galvemex.monitoring.MOImplantIcsId
import com.galvemex.monitoring.MOImplantImpedanceMeasurementInfoData
import com.galvemex.monitoring.MOImplantLock
import com.galvemex.monitoring.MOImplantMeasurementInfo
import com.galvemex.monitoring.MOImplantTankVoltage
import com.galvemex.monitoring.MOJsonString
import com.galvemex.monitoring.MOLastReadChargingPeriodSeqNo
import com.galvemex.monitoring.MOLastReadIntervalLoggingSeqNo
import com.galvemex.monitoring.MORendezvousId
import com.galvemex.monitoring.MOWearingtime
import com.galvemex.monitoring.MonitoringBridge

/**
 * Implements the bridge's delegate interface; handler is used only as the receiver of asyncCond
 * around each result handler. Every field is mutable state shared between the registration methods
 * called by the SDK and the did methods called by the bridge.
 */
internal class MonitoringDelegate(private val handler: Handler) : MonitoringBridge.MonitoringDelegate {
    /**
     * At most one listener per kind is held; the set methods replace it and clearAll drops it.
     * Each is notified after the matching write result has been delivered and its callback list
     * emptied.
     */
    private var autoOnChangedListener: AutoOnUtils.AutoOnStateChangeListener? = null
    private var doubleTapControlChangedListener: DoubleTapControlUtils.DoubleTapControlChangeListener? =
        null
    private var hfpWideBandChangedListener: HfpWideBandUtils.HfpWideBandStateChangeListener? = null
    /**
     * Maps the serial-number string used as key in every bridge result map to the SDK's
     * PairedDevice. In every handler that reads results, an entry whose key is missing here is
     * skipped without any error. This stays empty until setMonitoredDevices is called.
     */
    private var monitoredDevices: MutableMap<String, PairedDevice> = mutableMapOf()
    /**
     * Serial numbers seen in an add-device or available-features result while they were present in
     * monitoredDevices, each stored once. isAddingDevice compares only its size with
     * monitoredDevices.
     */
    private var actualMonitoredDevices: ArrayList<String> = arrayListOf()
    /**
     * Features per PairedDevice from the last available-features read, or null before one. Every
     * check uses "== false" (or "!= false" for the battery read), so a device counts as
     * unsupported only when this map exists, contains the device and its feature list lacks the
     * feature; in every other case the result is processed normally.
     */
    private var devicesFeatures: Map<PairedDevice, MODeviceFeature>? = null
    /**
     * Add-device and feature-read callbacks are non-nullable, so their handlers invoke them
     * directly, while the other lists accept null entries.
     */
    private val addDeviceResultCallbacks: ArrayList<(AsyncResult<Map<PairedDevice, MODeviceResult>, SMError>) -> Unit> =
        arrayListOf()
    private val readFeatureStatesResultCallbacks: ArrayList<(AsyncResult<Map<PairedDevice, MODeviceFeature>, SMError>) -> Unit> =
        arrayListOf()
    /**
     * A null entry still occupies a slot in its list, which keeps the matching is or hasExisting
     * check true until the result arrives, but it receives nothing.
     */
    private val readBatteryResultCallbacks: ArrayList<((AsyncResult<Map<PairedDevice, Int?>, SMError>) -> Unit)?> =
        arrayListOf()
    private val readWearingTimeResultCallbacks: ArrayList<((AsyncResult<Map<PairedDevice, WearingTime>, SMError>) -> Unit)?> =
        arrayListOf()
    private val readRendezvousIdResultCallbacks: ArrayList<((AsyncResult<Map<PairedDevice, String>, SMError>) -> Unit)?> =
        arrayListOf()
    private val readHiStateResultCallbacks: ArrayList<((AsyncResult<Map<PairedDevice, String>, SMError>) -> Unit)?> =
        arrayListOf()
    private val readSelfTestInfoJsonResultCallbacks: ArrayList<((AsyncResult<Map<PairedDevice, String>, SMError>) -> Unit)?> =
        arrayListOf()
    private val readBatteryStateJsonResultCallbacks: ArrayList<((AsyncResult<Map<PairedDevice, String>, SMError>) -> Unit)?> =
        arrayListOf()
    private val readErrorReportingJsonResultCallbacks: ArrayList<((AsyncResult<Map<PairedDevice, String>, SMError>) -> Unit)?> =
        arrayListOf()
    private val readAutoOnEnableStateCallbacks: ArrayList<((AsyncResult<Map<PairedDevice, AutoOnState>, SMError>) -> Unit)?> =
        arrayListOf()
    private val toggleAutoOnStateCallbacks: ArrayList<((AsyncResult<Unit, SMError>) -> Unit)?> =
        arrayListOf()
    private val readHfpWideBandEnableStateCallbacks: ArrayList<((AsyncResult<Map<PairedDevice, HfpWideBandState>, SMError>) -> Unit)?> =
        arrayListOf()
    private val toggleHfpWideBandStateCallbacks: ArrayList<((AsyncResult<Unit, SMError>) -> Unit)?> =
        arrayListOf()
    private val readDoubleTapControlCallbacks: ArrayList<((AsyncResult<Map<PairedDevice, DoubleTapControl>, SMError>) -> Unit)?> =
        arrayListOf()
    private val updateDoubleTapControlCallbacks: ArrayList<((AsyncResult<Unit, SMError>) -> Unit)?> =
        arrayListOf()
    private val readActivityLogResultCallbacks: ArrayList<((AsyncResult<Map<PairedDevice, MOActivityLog>, SMError>) -> Unit)?> =
        arrayListOf()
    private val writeLastReadSeqNoCallbacks: ArrayList<((AsyncResult<Unit, SMError>) -> Unit)?> =
        arrayListOf()

    /**
     * Collapses the collected errors. Exactly one error is passed on unchanged, and two or more
     * are wrapped in SMError.MultipleErrors. sendResultsToCallback calls it only with a non-empty
     * list; an empty list would take the MultipleErrors branch.
     */
    private fun <T> sendErrorResultsToCallback(
        errorResults: ArrayList<SMError>,
        callback: ((AsyncResult<T, SMError>) -> Unit)?
    ) {
        if (errorResults.size == 1) {
            callback?.invoke(AsyncResult.Failure(errorResults.single()))
        } else {
            callback?.invoke(AsyncResult.Failure(SMError.MultipleErrors(errorResults)))
        }
    }

    /**
     * Any collected error overrides partial success. If two devices answered and one failed, the
     * callback gets only a Failure with that one error, and the good device's value is not
     * delivered. With no errors, a null successResults means the callback is not invoked at all.
     * Every caller in this class passes a non-null map or Unit.
     */
    private fun <T> sendResultsToCallback(
        successResults: T?,
        errorResults: ArrayList<SMError>?,
        callback: ((AsyncResult<T, SMError>) -> Unit)?
    ) {
        // The state reads pass null for errorResults because they report problems as ERROR or
        // NOT_AVAILABLE values inside the map, so they always reach the success branch.
        if (!errorResults.isNullOrEmpty()) {
            sendErrorResultsToCallback(errorResults, callback)
        } else {
            successResults?.also {
                callback?.invoke(AsyncResult.Success(it))
            }
        }
    }

    /**
     * Several callers can wait on the same add-device round. They stay queued past a success while
     * isAddingDevice is true, as didAddDevice shows.
     */
    fun addAddDeviceResultCallback(resultsCallback: (AsyncResult<Map<PairedDevice, MODeviceResult>, SMError>) -> Unit) {
        addDeviceResultCallbacks.add(resultsCallback)
    }

    /**
     * Resolved by didReadActivityLog. Until then, hasExistingReadActivityLogRequest returns true,
     * even if the queued entry is null.
     */
    fun addReadActivityLogResultCallback(callback: ((AsyncResult<Map<PairedDevice, MOActivityLog>, SMError>) -> Unit)?) {
        readActivityLogResultCallbacks.add(callback)
    }

    /**
     * Resolved by didReadAutoonState. While queued, isReadingAutoOn returns true.
     */
    fun addReadAutoOnEnableStateCallback(callback: ((AsyncResult<Map<PairedDevice, AutoOnState>, SMError>) -> Unit)?) {
        readAutoOnEnableStateCallbacks.add(callback)
    }

    /**
     * Resolved by didReadBatteryState. In the delivered map, a device may map to null when the
     * device does not report the battery feature.
     */
    fun addReadBatteryResultCallback(callback: ((AsyncResult<Map<PairedDevice, Int?>, SMError>) -> Unit)?) {
        readBatteryResultCallbacks.add(callback)
    }

    fun addReadBatteryStateJsonResultCallback(callback: ((AsyncResult<Map<PairedDevice, String>, SMError>) -> Unit)?) {
        readBatteryStateJsonResultCallbacks.add(callback)
    }

    /**
     * Resolved by didReadDoubleTapControl. While queued, isReadingDoubleTapControl returns true.
     */
    fun addReadDoubleTapControlCallback(callback: ((AsyncResult<Map<PairedDevice, DoubleTapControl>, SMError>) -> Unit)?) {
        readDoubleTapControlCallbacks.add(callback)
    }

    fun addReadErrorReportingJsonResultCallback(callback: ((AsyncResult<Map<PairedDevice, String>, SMError>) -> Unit)?) {
        readErrorReportingJsonResultCallbacks.add(callback)
    }

    /**
     * Resolved by didReadAvailableFeatures, which also replaces devicesFeatures for every later
     * feature check.
     */
    fun addReadFeatureStatesResultCallback(resultsCallback: (AsyncResult<Map<PairedDevice, MODeviceFeature>, SMError>) -> Unit) {
        readFeatureStatesResultCallbacks.add(resultsCallback)
    }

    /**
     * Resolved by didReadHistateJson, whose success map holds the raw json string per device.
     */
    fun addReadHIStateResultCallback(callback: ((AsyncResult<Map<PairedDevice, String>, SMError>) -> Unit)?) {
        readHiStateResultCallbacks.add(callback)
    }

    fun addReadHfpWideBandEnableStateCallback(callback: ((AsyncResult<Map<PairedDevice, HfpWideBandState>, SMError>) -> Unit)?) {
        readHfpWideBandEnableStateCallbacks.add(callback)
    }

    /**
     * Resolved by didReadRendezvousId, the only read here that does no feature check.
     */
    fun addReadRendezvousIdResultCallback(callback: ((AsyncResult<Map<PairedDevice, String>, SMError>) -> Unit)?) {
        readRendezvousIdResultCallbacks.add(callback)
    }

    fun addReadSelfTestInfoJsonResultCallback(callback: ((AsyncResult<Map<PairedDevice, String>, SMError>) -> Unit)?) {
        readSelfTestInfoJsonResultCallbacks.add(callback)
    }

    fun addReadWearingTimeResultCallback(callback: ((AsyncResult<Map<PairedDevice, WearingTime>, SMError>) -> Unit)?) {
        readWearingTimeResultCallbacks.add(callback)
    }

    /**
     * Resolved by didWriteAutoonState. The success value is Unit, so the callback learns only
     * whether every known device succeeded.
     */
    fun addToggleAutoOnEnableStateCallback(callback: ((AsyncResult<Unit, SMError>) -> Unit)?) {
        toggleAutoOnStateCallbacks.add(callback)
    }

    /**
     * Resolved by didWriteHfpSupportWideBandSpeech. While queued, isWritingHfpWideBand returns
     * true.
     */
    fun addToggleHfpWideBandEnableStateCallback(callback: ((AsyncResult<Unit, SMError>) -> Unit)?) {
        toggleHfpWideBandStateCallbacks.add(callback)
    }

    /**
     * Resolved by didWriteDoubleTapControl. While queued, isUpdatingDoubleTapControl returns true.
     */
    fun addUpdateDoubleTapControlCallback(callback: ((AsyncResult<Unit, SMError>) -> Unit)?) {
        updateDoubleTapControlCallbacks.add(callback)
    }

    /**
     * Resolved by didWriteLastReadSeqNo. While queued, hasExistingWriteLastReadSeqNoRequest
     * returns true.
     */
    fun addWriteLastReadSeqNoCallback(callback: ((AsyncResult<Unit, SMError>) -> Unit)?) {
        writeLastReadSeqNoCallbacks.add(callback)
    }

    /**
     * Drops every pending callback without invoking it, so callers still waiting never get a
     * result. Afterwards every is and hasExisting check returns false, and isAddingDevice returns
     * false because both device collections are empty.
     */
    fun clearAll() {
        addDeviceResultCallbacks.clear()
        readFeatureStatesResultCallbacks.clear()
        readBatteryResultCallbacks.clear()
        readHiStateResultCallbacks.clear()
        readSelfTestInfoJsonResultCallbacks.clear()
        readBatteryStateJsonResultCallbacks.clear()
        readErrorReportingJsonResultCallbacks.clear()
        readRendezvousIdResultCallbacks.clear()
        readAutoOnEnableStateCallbacks.clear()
        toggleAutoOnStateCallbacks.clear()
        readHfpWideBandEnableStateCallbacks.clear()
        toggleHfpWideBandStateCallbacks.clear()
        readDoubleTapControlCallbacks.clear()
        updateDoubleTapControlCallbacks.clear()
        readActivityLogResultCallbacks.clear()
        writeLastReadSeqNoCallbacks.clear()
        // This empties the same map object that was handed to setMonitoredDevices, so a caller
        // still holding that map sees it emptied as well.
        monitoredDevices.clear()
        actualMonitoredDevices.clear()
        // With features reset to null, every later feature check lets results through until
        // features are read again.
        devicesFeatures = null
        autoOnChangedListener = null
        hfpWideBandChangedListener = null
        doubleTapControlChangedListener = null
    }

    /**
     * Has three outcomes. A null map fails every callback. Any device error fails every callback
     * with one InternalError. Otherwise the results are re-keyed to PairedDevice and delivered as
     * success. Failures always empty the callback list, and a success keeps it while devices are
     * still pending.
     */
    override fun didAddDevice(results: Map<String, MODeviceResult>?) {
        handler.asyncCond {
            when {
                results == null -> {
                    addDeviceResultCallbacks.forEach {
                        it.invoke(AsyncResult.Failure(SMError.OperationReturnedNull()))
                    }
                }
                // An empty results map skips this branch and reaches the success branch,
                // delivering an empty map. With {A: error, B: ok}, callbacks get
                // Failure(InternalError) naming [A], and B is not recorded in
                // actualMonitoredDevices.
                results.isNotEmpty() && results.values.any { it.error } -> {
                    // Only the keys of the failed entries are used, to name them in the message.
                    val failedResultsForSerialNumbers =
                        results.filter { it.value.error }.toMap()
                    val errorMessage =
                        "Failed to addDevice for one or more devices with serialNumbers: ${failedResultsForSerialNumbers.keys}"
                    addDeviceResultCallbacks.forEach {
                        it.invoke(
                            AsyncResult.Failure(
                                SMError.InternalError(
                                    errorMessage
                                )
                            )
                        )
                    }
                }
                else -> {
                    // Re-keys the results to PairedDevice and drops unknown serials. With
                    // monitoredDevices {A→dA, B→dB} and results {A, X}, the map is {dA: resultA},
                    // and only A is added to actualMonitoredDevices.
                    val addDeviceResults =
                        results.filter { monitoredDevices[it.key] != null }
                            .mapKeys { monitoredDevices[it.key]!! }
                            .also {
                                // This walks the raw results again rather than the filtered map.
                                // The contains check keeps each serial only once across repeated
                                // add rounds, which the size comparison in isAddingDevice relies
                                // on.
                                results.forEach {
                                    if (monitoredDevices[it.key] != null && !actualMonitoredDevices.contains(it.key)) {
                                        actualMonitoredDevices.add(it.key)
                                    }
                                }
                            }
                    addDeviceResultCallbacks.forEach {
                        it.invoke(AsyncResult.Success(addDeviceResults))
                    }
                    // With monitoredDevices {A, B} and only A recorded so far, the sizes are 2 and
                    // 1, so the callbacks stay queued for B's result. Once B is recorded, the
                    // sizes match and the list is emptied.
                    if (!isAddingDevice()) {
                        addDeviceResultCallbacks.clear()
                    }
                    // Returning here skips the clear at the end of the block, so after a success
                    // the add-device callbacks stay registered while some device is still being
                    // added and also receive later didAddDevice results.
                    return@asyncCond
                }
            }
            // Only the null and error branches reach this line, so a failed add always ends the
            // wait of every queued callback.
            addDeviceResultCallbacks.clear()
        }
    }

    override fun didMarkLastActivityLogAsRead(results: Map<String, MODeviceResult>?) {

    }

    /**
     * A null map fails every callback. Otherwise each known device yields either its activity log
     * or an error. The callback list is emptied in both cases.
     */
    override fun didReadActivityLog(results: Map<String, MOActivityLog>?) {
        handler.asyncCond {
            if (results == null) {
                readActivityLogResultCallbacks.forEach {
                    it?.invoke(AsyncResult.Failure(SMError.OperationReturnedNull()))
                }
            } else {
                val errorResults = arrayListOf<SMError>()
                // mapNotNull drops unknown serials as well as devices that produced an error, so
                // the success map holds only devices whose log was read.
                val activityLogs = results.mapNotNull {
                    val device = monitoredDevices[it.key]
                    device?.let { pairedDevice ->
                        if (devicesFeatures?.get(pairedDevice)?.availableFeatures?.contains(
                                MOFeature.ACTIVITY_LOG
                            ) == false
                        ) {
                            errorResults.add(
                                SMError.InvalidRequest(
                                    InvalidRequestReason.Unavailable(
                                        "Failed to readActivityLog, reason: not supported on device: $pairedDevice"
                                    )
                                )
                            )
                            null
                        } else {
                            // A device that reports the feature, or whose features are unknown, is
                            // used when hasError is false.
                            if (!it.value.hasError) {
                                pairedDevice to it.value
                            } else {
                                errorResults.add(SMError.InternalError("Failed to readActivityLog for device: $pairedDevice"))
                                null
                            }
                        }
                    }
                }.toMap()

                // A single error among the devices turns the whole delivery into a Failure,
                // following sendResultsToCallback.
                readActivityLogResultCallbacks.forEach {
                    sendResultsToCallback(activityLogs, errorResults, it)
                }
            }
            readActivityLogResultCallbacks.clear()
        }
    }

    /**
     * Maps each known device to an AutoOnState and always delivers a success for a non-null map,
     * because problems become states rather than errors. The states are checked in this order:
     * unsupported feature, device error, enabled flag, disabled.
     */
    override fun didReadAutoonState(results: Map<String, MOAutoonstate>?) {
        handler.asyncCond {
            if (results == null) {
                readAutoOnEnableStateCallbacks.forEach {
                    it?.invoke(AsyncResult.Failure(SMError.OperationReturnedNull()))
                }
            } else {
                val autoOnStates = results.mapNotNull {
                    val device = monitoredDevices[it.key]
                    device?.let { pairedDevice ->
                        val state = when {
                            devicesFeatures?.get(pairedDevice)?.availableFeatures?.contains(
                                MOFeature.AUTO_ON
                            ) == false -> {
                                AutoOnState.NOT_AVAILABLE
                            }
                            it.value.hasError -> {
                                AutoOnState.ERROR
                            }
                            // A null autoOnState compares unequal to true and falls through to
                            // DISABLED.
                            it.value.autoOnState == true -> {
                                AutoOnState.ENABLED
                            }
                            else -> {
                                AutoOnState.DISABLED
                            }
                        }
                        pairedDevice to state
                    }
                }.toMap()
                // The map is passed to AutoOnUtils before any callback runs, even when no callback
                // is queued.
                AutoOnUtils.findMismatchesAndUpdateAutoOnStates(autoOnStates)
                readAutoOnEnableStateCallbacks.forEach {
                    sendResultsToCallback(autoOnStates, null, it)
                }
            }
            readAutoOnEnableStateCallbacks.clear()
        }
    }

    /**
     * Unlike the other reads, this does no feature filtering. It stores the re-keyed map as
     * devicesFeatures and marks the devices as actually monitored. A null map fails the callbacks
     * and leaves the previous devicesFeatures untouched.
     */
    override fun didReadAvailableFeatures(results: Map<String, MODeviceFeature>?) {
        handler.asyncCond {
            when (results) {
                null -> {
                    readFeatureStatesResultCallbacks.forEach {
                        it.invoke(AsyncResult.Failure(SMError.OperationReturnedNull()))
                    }
                }
                else -> {
                    // The same re-keying as didAddDevice. Recording serials here means a features
                    // read can also bring isAddingDevice back to false.
                    val readFeatureResults =
                        results.filter { monitoredDevices[it.key] != null }
                            .mapKeys { monitoredDevices[it.key]!! }
                            .also {
                                results.forEach {
                                    if (monitoredDevices[it.key] != null && !actualMonitoredDevices.contains(it.key)) {
                                        actualMonitoredDevices.add(it.key)
                                    }
                                }
                            }
                    // The whole map is replaced, so a device missing from this result has no entry
                    // afterwards and passes every later feature check.
                    devicesFeatures =
                        readFeatureResults
                    readFeatureStatesResultCallbacks.forEach {
                        it.invoke(AsyncResult.Success(readFeatureResults))
                    }
                }
            }
            readFeatureStatesResultCallbacks.clear()
        }
    }

    /**
     * Maps each known device to its battery percentage or to null. A device error also records an
     * InternalError, which turns the delivery into a Failure.
     */
    override fun didReadBatteryState(results: Map<String, MOBatterystate>?) {
        handler.asyncCond {
            when {
                results == null -> {
                    readBatteryResultCallbacks.forEach {
                        it?.invoke(AsyncResult.Failure(SMError.OperationReturnedNull()))
                    }
                }
                else -> {
                    val errorResults = arrayListOf<SMError>()
                    val batteryResults =
                        results.mapNotNull {
                            val device = monitoredDevices[it.key]
                            device?.let { pairedDevice ->
                                if (devicesFeatures?.get(pairedDevice)?.availableFeatures?.contains(
                                        MOFeature.BATTERY_STATE
                                    ) != false
                                ) {
                                    if (!it.value.hasError) {
                                        pairedDevice to it.value.percentage
                                    } else {
                                        errorResults.add(SMError.InternalError("Failed to readWearingTime for device: $pairedDevice"))
                                        // The device keeps a null entry here, but the recorded
                                        // error means callbacks receive a Failure and never see
                                        // this map.
                                        pairedDevice to null
                                    }
                                } else {
                                    // no error is reported for devices without battery state support
                                    pairedDevice to null
                                }
                            }
                        }.toMap()
                    // Example: dA at 80 with no error, and dB lacking BATTERY_STATE, gives
                    // Success({dA: 80, dB: null}).
                    readBatteryResultCallbacks.forEach {
                        sendResultsToCallback(batteryResults, errorResults, it)
                    }
                }
            }
            readBatteryResultCallbacks.clear()
        }
    }

    /**
     * Delivers the raw json string per device when there are no errors. A device lacking
     * BATTERY_STATE_JSON adds an Unavailable InvalidRequest, and a device error adds an
     * InternalError. Either kind of error turns the whole delivery into a Failure.
     */
    override fun didReadBatteryStateJson(results: Map<String, MOJsonString>?) {
        handler.asyncCond {
            when {
                results == null -> {
                    readBatteryStateJsonResultCallbacks.forEach {
                        it?.invoke(AsyncResult.Failure(SMError.OperationReturnedNull()))
                    }
                }
                else -> {
                    val errorResults = arrayListOf<SMError>()
                    val batteryStateJsonResults =
                        results.mapNotNull {
                            val device = monitoredDevices[it.key]
                            device?.let { pairedDevice ->
                                if (devicesFeatures?.get(pairedDevice)?.availableFeatures?.contains(
                                        MOFeature.BATTERY_STATE_JSON
                                    ) == false
                                ) {
                                    errorResults.add(
                                        SMError.InvalidRequest(
                                            InvalidRequestReason.Unavailable(
                                                "Failed to readBatteryStateJson, reason: not supported on device: $pairedDevice"
                                            )
                                        )
                                    )
                                    null
                                } else {
                                    if (!it.value.hasError) {
                                        pairedDevice to it.value.json
                                    } else {
                                        errorResults.add(SMError.InternalError("Failed to readBatteryStateJson for device: $pairedDevice"))
                                        null
                                    }
                                }
                            }
                        }.toMap()
                    readBatteryStateJsonResultCallbacks.forEach {
                        sendResultsToCallback(batteryStateJsonResults, errorResults, it)
                    }
                }
            }
            readBatteryStateJsonResultCallbacks.clear()
        }
    }

    override fun didReadChargingPeriodActivityLog(results: Map<String, MOActivityLog>?) {

    }

    /**
     * Builds a DoubleTapControl for each known device and always delivers success for a non-null
     * map. Unsupported devices get NONE with NOT_AVAILABLE, failing devices get NONE with ERROR,
     * and the rest get the mapped action and the flag state.
     */
    override fun didReadDoubleTapControl(results: Map<String, MODoubleTapControl>?) {
        handler.asyncCond {
            when (results) {
                null -> {
                    readDoubleTapControlCallbacks.forEach {
                        it?.invoke(AsyncResult.Failure(SMError.OperationReturnedNull()))
                    }
                }
                else -> {
                    val doubleTapControlStatesMap =
                        results.mapNotNull {
                            val device = monitoredDevices[it.key]
                            device?.let { pairedDevice ->
                                if (devicesFeatures?.get(pairedDevice)?.availableFeatures?.contains(
                                        MOFeature.DOUBLE_TAP_CONTROL
                                    ) == false
                                ) {
                                    pairedDevice to DoubleTapControl(
                                        DoubleTapAction.NONE,
                                        AcceptEndCallOrAcceptStreamState.NOT_AVAILABLE
                                    )
                                } else {
                                    if (!it.value.hasError) {
                                        val action = it.value.action
                                        // The bridge's action value is translated by
                                        // DoubleTapControlUtils. Only the accept-stream/end-call
                                        // flag is interpreted here.
                                        val tapAction =
                                            DoubleTapControlUtils.getDoubleTapActionForMoAction(
                                                action
                                            )
                                        val state =
                                            if (it.value.acceptStreamAndEndCallEnabled == true) {
                                                AcceptEndCallOrAcceptStreamState.ENABLED
                                            } else {
                                                AcceptEndCallOrAcceptStreamState.DISABLED
                                            }
                                        pairedDevice to DoubleTapControl(
                                            tapAction,
                                            state
                                        )
                                    } else {
                                        pairedDevice to DoubleTapControl(
                                            DoubleTapAction.NONE,
                                            AcceptEndCallOrAcceptStreamState.ERROR
                                        )
                                    }
                                }
                            }
                        }.toMap()
                    // The map is passed to DoubleTapControlUtils before the callbacks run, in the
                    // same order as the auto-on and wide-band reads.
                    DoubleTapControlUtils.findMismatchesAndUpdateAcceptCallStates(
                        doubleTapControlStatesMap
                    )
                    readDoubleTapControlCallbacks.forEach {
                        sendResultsToCallback(doubleTapControlStatesMap, null, it)
                    }
                }
            }
            readDoubleTapControlCallbacks.clear()
        }
    }

    /**
     * Follows the same pattern as the other json reads, gated on ERROR_REPORTING. The json string
     * goes into the map only when the device reports no error.
     */
    override fun didReadErrorReportingJson(results: Map<String, MOJsonString>?) {
        handler.asyncCond {
            when {
                results == null -> {
                    readErrorReportingJsonResultCallbacks.forEach {
                        it?.invoke(AsyncResult.Failure(SMError.OperationReturnedNull()))
                    }
                }
                else -> {
                    val errorResults = arrayListOf<SMError>()
                    val errorReportingJsonResults =
                        results.mapNotNull {
                            val device = monitoredDevices[it.key]
                            device?.let { pairedDevice ->
                                if (devicesFeatures?.get(pairedDevice)?.availableFeatures?.contains(
                                        MOFeature.ERROR_REPORTING
                                    ) == false
                                ) {
                                    errorResults.add(
                                        SMError.InvalidRequest(
                                            InvalidRequestReason.Unavailable(
                                                "Failed to readErrorReporting, reason: not supported on device: $pairedDevice"
                                            )
                                        )
                                    )
                                    null
                                } else {
                                    if (!it.value.hasError) {
                                        pairedDevice to it.value.json
                                    } else {
                                        errorResults.add(SMError.InternalError("Failed to readErrorReporting for device: $pairedDevice"))
                                        null
                                    }
                                }
                            }
                        }.toMap()
                    readErrorReportingJsonResultCallbacks.forEach {
                        sendResultsToCallback(errorReportingJsonResults, errorResults, it)
                    }
                }
            }
            readErrorReportingJsonResultCallbacks.clear()
        }
    }

    /**
     * Maps each known device to an HfpWideBandState with the same precedence as the auto-on read:
     * NOT_AVAILABLE, then ERROR, then ENABLED when adaptiveBandwidthEnabled is true, and DISABLED
     * otherwise, including null.
     */
    override fun didReadHfpSupportWideBandSpeech(results: Map<String, MOHfpSupportWideBandSpeech>?) {
        handler.asyncCond {
            when (results) {
                null -> {
                    readHfpWideBandEnableStateCallbacks.forEach {
                        it?.invoke(AsyncResult.Failure(SMError.OperationReturnedNull()))
                    }
                }
                else -> {
                    val hfpWideBandStatesMap =
                        results.mapNotNull {
                            val device = monitoredDevices[it.key]
                            device?.let { pairedDevice ->
                                val state = when {
                                    devicesFeatures?.get(pairedDevice)?.availableFeatures?.contains(
                                        MOFeature.HFP_WIDE_BAND
                                    ) == false -> {
                                        HfpWideBandState.NOT_AVAILABLE
                                    }
                                    it.value.hasError -> {
                                        HfpWideBandState.ERROR
                                    }
                                    it.value.adaptiveBandwidthEnabled == true -> {
                                        HfpWideBandState.ENABLED
                                    }
                                    else -> {
                                        HfpWideBandState.DISABLED
                                    }
                                }
                                pairedDevice to state
                            }
                        }.toMap()
                    // HfpWideBandUtils receives the map before the callbacks; the delivery is
                    // always a success because errorResults is null.
                    HfpWideBandUtils.findMismatchesAndUpdateHfpWideBandStates(hfpWideBandStatesMap)
                    readHfpWideBandEnableStateCallbacks.forEach {
                        sendResultsToCallback(hfpWideBandStatesMap, null, it)
                    }
                }
            }
            readHfpWideBandEnableStateCallbacks.clear()
        }
    }

    /**
     * The json read gated on HI_STATE_JSON. An unsupported device and a device error each add one
     * error, so two such devices produce MultipleErrors.
     */
    override fun didReadHistateJson(results: Map<String, MOJsonString>?) {
        handler.asyncCond {
            when {
                results == null -> {
                    readHiStateResultCallbacks.forEach {
                        it?.invoke(AsyncResult.Failure(SMError.OperationReturnedNull()))
                    }
                }
                else -> {
                    val errorResults = arrayListOf<SMError>()
                    val hiStateJsonResults =
                        results.mapNotNull {
                            val device = monitoredDevices[it.key]
                            device?.let { pairedDevice ->
                                if (devicesFeatures?.get(pairedDevice)?.availableFeatures?.contains(
                                        MOFeature.HI_STATE_JSON
                                    ) == false
                                ) {
                                    errorResults.add(
                                        SMError.InvalidRequest(
                                            InvalidRequestReason.Unavailable(
                                                "Failed to readHiState, reason: not supported on device: $pairedDevice"
                                            )
                                        )
                                    )
                                    null
                                } else {
                                    if (!it.value.hasError) {
                                        pairedDevice to it.value.json
                                    } else {
                                        errorResults.add(SMError.InternalError("Failed to readHiState for device: $pairedDevice"))
                                        null
                                    }
                                }
                            }
                        }.toMap()
                    readHiStateResultCallbacks.forEach {
                        sendResultsToCallback(hiStateJsonResults, errorResults, it)
                    }
                }
            }
            readHiStateResultCallbacks.clear()
        }
    }

    override fun didReadImplantConditioningMeasurementInfo(results: Map<String, MOImplantMeasurementInfo>?) {

    }

    override fun didReadImplantIcsId(results: Map<String, MOImplantIcsId>?) {

    }

    override fun didReadImplantImpedanceMeasurementInfoData(results: Map<String, MOImplantImpedanceMeasurementInfoData>?) {

    }

    override fun didReadImplantLock(results: Map<String, MOImplantLock>?) {

    }

    override fun didReadImplantTankVoltage(results: Map<String, MOImplantTankVoltage>?) {

    }

    override fun didReadIntervalLoggingActivityLog(results: Map<String, MOActivityLog>?) {

    }

    override fun didReadLastReadChargingPeriodSeqNo(results: Map<String, MOLastReadChargingPeriodSeqNo>?) {

    }

    override fun didReadLastReadIntervalLoggingSeqNo(results: Map<String, MOLastReadIntervalLoggingSeqNo>?) {

    }

    /**
     * No devicesFeatures lookup is made here, so every known device is read whatever its feature
     * list. A device error yields an InternalError and drops that device from the map.
     */
    override fun didReadRendezvousId(results: Map<String, MORendezvousId>?) {
        handler.asyncCond {
            when {
                results == null -> {
                    readRendezvousIdResultCallbacks.forEach {
                        it?.invoke(AsyncResult.Failure(SMError.OperationReturnedNull()))
                    }
                }
                else -> {
                    val errorResults = arrayListOf<SMError>()
                    val rendezvousIdResults =
                        results.mapNotNull {
                            val device = monitoredDevices[it.key]
                            device?.let { pairedDevice ->
                                if (it.value.hasError) {
                                    errorResults.add(SMError.InternalError("Failed to readRID for device: $pairedDevice"))
                                    null
                                } else {
                                    pairedDevice to it.value.rendezvousId
                                }
                            }
                        }.toMap()
                    readRendezvousIdResultCallbacks.forEach {
                        sendResultsToCallback(rendezvousIdResults, errorResults, it)
                    }
                }
            }
            readRendezvousIdResultCallbacks.clear()
        }
    }

    /**
     * The json read gated on SELF_TEST_INFO, with the same error rules as the battery-state and
     * hi-state json reads.
     */
    override fun didReadSelfTestInfoJson(results: Map<String, MOJsonString>?) {
        handler.asyncCond {
            when {
                results == null -> {
                    readSelfTestInfoJsonResultCallbacks.forEach {
                        it?.invoke(AsyncResult.Failure(SMError.OperationReturnedNull()))
                    }
                }
                else -> {
                    val errorResults = arrayListOf<SMError>()
                    val selfTestInfoJsonResults =
                        results.mapNotNull {
                            val device = monitoredDevices[it.key]
                            device?.let { pairedDevice ->
                                if (devicesFeatures?.get(pairedDevice)?.availableFeatures?.contains(
                                        MOFeature.SELF_TEST_INFO
                                    ) == false
                                ) {
                                    errorResults.add(
                                        SMError.InvalidRequest(
                                            InvalidRequestReason.Unavailable(
                                                "Failed to readSelfTestInfo, reason: not supported on device: $pairedDevice"
                                            )
                                        )
                                    )
                                    null
                                } else {
                                    if (!it.value.hasError) {
                                        pairedDevice to it.value.json
                                    } else {
                                        errorResults.add(SMError.InternalError("Failed to readSelfTestInfo for device: $pairedDevice"))
                                        null
                                    }
                                }
                            }
                        }.toMap()
                    readSelfTestInfoJsonResultCallbacks.forEach {
                        sendResultsToCallback(selfTestInfoJsonResults, errorResults, it)
                    }
                }
            }
            readSelfTestInfoJsonResultCallbacks.clear()
        }
    }

    /**
     * Builds a WearingTime from the two fields of each successful device result. Devices lacking
     * WEARING_TIME add an Unavailable error and failing devices add an InternalError, and any
     * error fails the whole delivery.
     */
    override fun didReadWearingtime(results: Map<String, MOWearingtime>?) {
        handler.asyncCond {
            when {
                results == null -> {
                    readWearingTimeResultCallbacks.forEach {
                        it?.invoke(AsyncResult.Failure(SMError.OperationReturnedNull()))
                    }
                }
                else -> {
                    val errorResults = arrayListOf<SMError>()
                    val wearingTimeResults =
                        results.mapNotNull {
                            val device = monitoredDevices[it.key]
                            device?.let { pairedDevice ->
                                if (devicesFeatures?.get(pairedDevice)?.availableFeatures?.contains(
                                        MOFeature.WEARING_TIME
                                    ) == false
                                ) {
                                    errorResults.add(
                                        SMError.InvalidRequest(
                                            InvalidRequestReason.Unavailable(
                                                "Failed to readWearingTime, reason: not supported on device: $pairedDevice"
                                            )
                                        )
                                    )
                                    null
                                } else {
                                    if (!it.value.hasError) {
                                        pairedDevice to WearingTime(
                                            secondsSinceLastReset = it.value.secondsSinceLastReset,
                                            lastResetDate = it.value.lastResetDate
                                        )
                                    } else {
                                        errorResults.add(SMError.InternalError("Failed to readWearingTime for device: $pairedDevice"))
                                        null
                                    }
                                }
                            }
                        }.toMap()
                    readWearingTimeResultCallbacks.forEach {
                        sendResultsToCallback(wearingTimeResults, errorResults, it)
                    }
                }
            }
            readWearingTimeResultCallbacks.clear()
        }
    }

    override fun didReadWearingtimeJson(results: Map<String, MOJsonString>?) {

    }

    /**
     * A write reports only success or failure, so every callback gets Unit unless some known
     * device was unsupported or failed. In both branches, the callbacks run first, then the list
     * is emptied, then the listener is told. As a result, isWritingAutoOn already returns false
     * when onAutoOnChanged runs.
     */
    override fun didWriteAutoonState(results: Map<String, MOAutoonstate>?) {
        handler.asyncCond {
            when {
                results == null -> {
                    toggleAutoOnStateCallbacks.forEach {
                        it?.invoke(AsyncResult.Failure(SMError.OperationReturnedNull()))
                    }
                    toggleAutoOnStateCallbacks.clear()
                    autoOnChangedListener?.onAutoOnChanged()
                }
                else -> {
                    val errorResults = arrayListOf<SMError>()
                    // The mapped list is discarded; mapNotNull here serves only to walk the known
                    // devices and collect errors.
                    results.mapNotNull {
                        val device = monitoredDevices[it.key]
                        device?.let { pairedDevice ->
                            if (devicesFeatures?.get(pairedDevice)?.availableFeatures?.contains(
                                    MOFeature.AUTO_ON
                                ) == false
                            ) {
                                errorResults.add(
                                    SMError.InvalidRequest(
                                        InvalidRequestReason.Unavailable(
                                            "Failed to writeAutoOn, reason: not supported on device: $pairedDevice"
                                        )
                                    )
                                )
                            } else if (it.value.hasError) {
                                errorResults.add(SMError.InternalError("Failed to writeAutoOn for device: $pairedDevice"))
                            }
                        }
                    }
                    // Example: devices dA ok and dB with hasError give Failure(InternalError for
                    // dB). Devices dA and dB both unsupported give MultipleErrors holding two
                    // Unavailable errors.
                    toggleAutoOnStateCallbacks.forEach {
                        sendResultsToCallback(Unit, errorResults, it)
                    }
                    toggleAutoOnStateCallbacks.clear()
                    autoOnChangedListener?.onAutoOnChanged()
                }
            }
        }
    }

    /**
     * Same structure as didWriteAutoonState, gated on DOUBLE_TAP_CONTROL. The listener runs only
     * after updateDoubleTapControlCallbacks has been emptied, so isUpdatingDoubleTapControl
     * returns false inside it.
     */
    override fun didWriteDoubleTapControl(results: Map<String, MODoubleTapControl>?) {
        handler.asyncCond {
            when {
                results == null -> {
                    updateDoubleTapControlCallbacks.forEach {
                        it?.invoke(AsyncResult.Failure(SMError.OperationReturnedNull()))
                    }
                    updateDoubleTapControlCallbacks.clear()
                    doubleTapControlChangedListener?.onDoubleTapControlChanged()
                }
                else -> {
                    val errorResults = arrayListOf<SMError>()
                    results.mapNotNull {
                        val device = monitoredDevices[it.key]
                        device?.let { pairedDevice ->
                            if (devicesFeatures?.get(pairedDevice)?.availableFeatures?.contains(
                                    MOFeature.DOUBLE_TAP_CONTROL
                                ) == false
                            ) {
                                errorResults.add(
                                    SMError.InvalidRequest(
                                        InvalidRequestReason.Unavailable(
                                            "Failed to writeDoubleTapControl, reason: not supported on device: $pairedDevice"
                                        )
                                    )
                                )
                            } else if (it.value.hasError) {
                                errorResults.add(SMError.InternalError("Failed to writeDoubleTapControl for device: $pairedDevice"))
                            }
                        }
                    }
                    updateDoubleTapControlCallbacks.forEach {
                        sendResultsToCallback(Unit, errorResults, it)
                    }
                    updateDoubleTapControlCallbacks.clear()
                    doubleTapControlChangedListener?.onDoubleTapControlChanged()
                }
            }
        }
    }

    /**
     * Same structure as the other writes, gated on HFP_WIDE_BAND. onHfpWideBandChanged runs after
     * the callback list is emptied in both the null and the non-null branch.
     */
    override fun didWriteHfpSupportWideBandSpeech(results: Map<String, MOHfpSupportWideBandSpeech>?) {
        handler.asyncCond {
            when {
                results == null -> {
                    toggleHfpWideBandStateCallbacks.forEach {
                        it?.invoke(AsyncResult.Failure(SMError.OperationReturnedNull()))
                    }
                    toggleHfpWideBandStateCallbacks.clear()
                    hfpWideBandChangedListener?.onHfpWideBandChanged()
                }
                else -> {
                    val errorResults = arrayListOf<SMError>()
                    results.mapNotNull {
                        val device = monitoredDevices[it.key]
                        device?.let { pairedDevice ->
                            if (devicesFeatures?.get(pairedDevice)?.availableFeatures?.contains(
                                    MOFeature.HFP_WIDE_BAND
                                ) == false
                            ) {
                                errorResults.add(
                                    SMError.InvalidRequest(
                                        InvalidRequestReason.Unavailable(
                                            "Failed to writeHfpWideBand, reason: not supported on device: $pairedDevice"
                                        )
                                    )
                                )
                            } else if (it.value.hasError) {
                                errorResults.add(SMError.InternalError("Failed to writeHfpWideBand for device: $pairedDevice"))
                            }
                        }
                    }
                    toggleHfpWideBandStateCallbacks.forEach {
                        sendResultsToCallback(Unit, errorResults, it)
                    }
                    toggleHfpWideBandStateCallbacks.clear()
                    hfpWideBandChangedListener?.onHfpWideBandChanged()
                }
            }
        }
    }

    override fun didWriteLastReadChargingPeriodSeqNo(results: Map<String, MOLastReadChargingPeriodSeqNo>?) {

    }

    override fun didWriteLastReadIntervalLoggingSeqNo(results: Map<String, MOLastReadIntervalLoggingSeqNo>?) {

    }

    /**
     * Gated on ACTIVITY_LOG, the same feature as the activity-log read. Unlike the other writes,
     * it notifies no listener and empties its list once at the end of the block.
     */
    override fun didWriteLastReadSeqNo(results: Map<String, Boolean>?) {
        handler.asyncCond {
            when {
                results == null -> {
                    writeLastReadSeqNoCallbacks.forEach {
                        it?.invoke(AsyncResult.Failure(SMError.OperationReturnedNull()))
                    }
                }
                else -> {
                    val errorResults = arrayListOf<SMError>()
                    results.mapNotNull {
                        val device = monitoredDevices[it.key]
                        device?.let { pairedDevice ->
                            if (devicesFeatures?.get(pairedDevice)?.availableFeatures?.contains(
                                    MOFeature.ACTIVITY_LOG
                                ) == false
                            ) {
                                errorResults.add(
                                    SMError.InvalidRequest(
                                        InvalidRequestReason.Unavailable(
                                            "Failed to writeLastSeqNo, reason: not supported on device: $pairedDevice"
                                        )
                                    )
                                )
                            } else if (it.value) {
                                errorResults.add(SMError.InternalError("Failed to writeLastSeqNo for device: $pairedDevice"))
                            }
                        }
                    }
                    writeLastReadSeqNoCallbacks.forEach {
                        sendResultsToCallback(Unit, errorResults, it)
                    }
                }
            }
            writeLastReadSeqNoCallbacks.clear()
        }
    }

    override fun didWriteStopImplantMeasurement(results: Map<String, Boolean>?) {

    }

    /**
     * True only while callbacks are queued, that is, from addReadActivityLogResultCallback until
     * didReadActivityLog or clearAll.
     */
    fun hasExistingReadActivityLogRequest() = readActivityLogResultCallbacks.isNotEmpty()

    /**
     * True from addWriteLastReadSeqNoCallback until didWriteLastReadSeqNo or clearAll empties the
     * list.
     */
    fun hasExistingWriteLastReadSeqNoRequest() = writeLastReadSeqNoCallbacks.isNotEmpty()

    /**
     * Compares counts only, not members. Monitored {A, B} with recorded [A] gives true, and it
     * turns false once B is recorded. An empty monitoredDevices with nothing recorded gives false.
     */
    fun isAddingDevice() = monitoredDevices.size != actualMonitoredDevices.size

    /**
     * Each of these checks reads only whether the matching callback list is non-empty; null
     * entries count.
     */
    fun isReadingAutoOn() = readAutoOnEnableStateCallbacks.isNotEmpty()

    fun isReadingDoubleTapControl() = readDoubleTapControlCallbacks.isNotEmpty()

    fun isReadingHfpWideBand() = readHfpWideBandEnableStateCallbacks.isNotEmpty()

    fun isUpdatingDoubleTapControl() = updateDoubleTapControlCallbacks.isNotEmpty()

    fun isWritingAutoOn() = toggleAutoOnStateCallbacks.isNotEmpty()

    fun isWritingHfpWideBand() = toggleHfpWideBandStateCallbacks.isNotEmpty()

    override fun onStringReceived(string: String?) {

    }

    /**
     * Replaces any earlier listener; clearAll sets it back to null.
     */
    fun setAutoOnStateChangeListener(autoOnStateChangeListener: AutoOnUtils.AutoOnStateChangeListener) {
        autoOnChangedListener = autoOnStateChangeListener
    }

    fun setDoubleTapControlChangeListener(
        doubleTapControlChangeListener: DoubleTapControlUtils.DoubleTapControlChangeListener
    ) {
        doubleTapControlChangedListener = doubleTapControlChangeListener
    }

    fun setHfpWideBandStateChangeListener(
        hfpWideBandStateChangeListener: HfpWideBandUtils.HfpWideBandStateChangeListener
    ) {
        hfpWideBandChangedListener = hfpWideBandStateChangeListener
    }

    /**
     * Stores the caller's map itself, not a copy. Later changes to that map by the caller change
     * which serials the handlers accept, and clearAll empties it. actualMonitoredDevices is kept
     * as it is, so isAddingDevice compares the new map's size with the serials already recorded.
     */
    fun setMonitoredDevices(devices: MutableMap<String, PairedDevice>) {
        this.monitoredDevices = devices
    }
}
