/*
 * Receives monitoring results that arrive keyed by string, and keeps the state that the code
 * handling those results shares: a list of pending callbacks for each operation, the
 * monitored-device maps, the last known device features and three change listeners. Callers
 * register a callback with an add method before the device answers. Each handled result method
 * wraps the results and this instance in an action object and posts it through the handler, so the
 * result is handled there and not on the calling thread. Many is methods report an operation as
 * pending just because its list is not empty. clearAll resets most of this state.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import android.os.Handler
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.configuration.AutoOnState
import com.galvemex.mobilesdk.services.configuration.HfpWideBandState
import com.galvemex.mobilesdk.services.configuration.TapSensitivity
import com.galvemex.mobilesdk.services.configuration.internal.AutoOnUtils.AutoOnStateChangeListener
import com.galvemex.mobilesdk.services.configuration.internal.DoubleTapControlModel
import com.galvemex.mobilesdk.services.configuration.internal.HfpWideBandUtils.HfpWideBandStateChangeListener
import com.galvemex.mobilesdk.services.configuration.internal.TapSensitivityChangeListener
import com.galvemex.mobilesdk.services.monitoring.BatteryRemainingUsageTime
import com.galvemex.mobilesdk.services.monitoring.ImplantConfiguration
import com.galvemex.mobilesdk.services.monitoring.ImplantLockInfo
import com.galvemex.mobilesdk.services.monitoring.RogerLicenseInfo
import com.galvemex.mobilesdk.services.monitoring.WearingTime
import com.galvemex.monitoring.MOActivityLog
import com.galvemex.monitoring.MOAutoonstate
import com.galvemex.monitoring.MOBatterystate
import com.galvemex.monitoring.MOCountryCode
import com.galvemex.monitoring.MODeviceActivityDataConsentRecord
import com.galvemex.monitoring.MODeviceActivityDataConsentWriteResult
import com.galvemex.monitoring.MODeviceBatteryRemainingUsageTime
import com.galvemex.monitoring.MODeviceFeature
import com.galvemex.monitoring.MODeviceImplantConditioningResults
import com.galvemex.monitoring.MODeviceImplantImpedancesMeasurementResults
import com.galvemex.monitoring.MODeviceResult
import com.galvemex.monitoring.MODeviceRogerLicenseInfo
import com.galvemex.monitoring.MODeviceTapSensitivityResponse
import com.galvemex.monitoring.MODoubleTapControl
import com.galvemex.monitoring.MOFeature
import com.galvemex.monitoring.MOHfpSupportWideBandSpeech
import com.galvemex.monitoring.MOImplantConfiguration
import com.galvemex.monitoring.MOImplantIcsId
import com.galvemex.monitoring.MOImplantLockInfo
import com.galvemex.monitoring.MOJsonString
import com.galvemex.monitoring.MOLastReadChargingPeriodSeqNo
import com.galvemex.monitoring.MOLastReadIntervalLoggingSeqNo
import com.galvemex.monitoring.MORendezvousId
import com.galvemex.monitoring.MOWearingtime
import com.galvemex.monitoring.MonitoringDelegate

/**
 * Internal implementation of a callbacks delegate for async monitoring calls.
 *
 * The results are dispatched through the given handler.
 *
 * @param handler Handler which will be used for posting responses.
 */
internal class MonitoringDelegateImpl(private val handler: Handler) : MonitoringDelegate {

    /* Map of monitored devices where key is PairedDevice descriptor and value is PairedDevice object. */
    internal var monitoredDevices: MutableMap<String, PairedDevice> = mutableMapOf()

    // list of descriptors of the devices actually being monitored
    internal val actualMonitoredDevices: ArrayList<String> = ArrayList()

    /* Map of devices and their features. */
    var devicesFeatures: Map<PairedDevice, MODeviceFeature>? = null
        /**
         * Any caller can read this map, but only code in this module can replace it. clearAll sets
         * it back to null, and while it is null isMissingFeatureForDevice reports no feature as
         * missing.
         */
        internal set
    /**
     * There is one list per operation so that several callers can wait on the same kind of
     * request. The add methods append to these lists and clearAll empties them. Because the is
     * methods test only for a non-empty list, an entry that nothing removes keeps its operation
     * reported as in progress. Entries are nullable, and a null entry still counts as pending.
     */
    internal val addDeviceResultCallbacks:
            ArrayList<((AsyncResult<Map<PairedDevice, MODeviceResult>, SMError>) -> Unit)?> = arrayListOf()
    internal val readFeatureStatesResultCallbacks:
            ArrayList<((AsyncResult<Map<PairedDevice, MODeviceFeature>, SMError>) -> Unit)?> = arrayListOf()
    internal val readBatteryResultCallbacks:
            ArrayList<((AsyncResult<Map<PairedDevice, Int>, SMError>) -> Unit)?> = arrayListOf()
    internal val readBatteryRemainingUsageTimeResultCallbacks:
            ArrayList<((AsyncResult<Map<PairedDevice, BatteryRemainingUsageTime>, SMError>) -> Unit)?> = arrayListOf()
    internal val readWearingTimeResultCallbacks:
            ArrayList<((AsyncResult<Map<PairedDevice, WearingTime>, SMError>) -> Unit)?> = arrayListOf()
    internal val readRendezvousIdResultCallbacks:
            ArrayList<((AsyncResult<Map<PairedDevice, String>, SMError>) -> Unit)?> = arrayListOf()
    internal val readAutoOnEnableStateCallbacks
            : ArrayList<((AsyncResult<Map<PairedDevice, out AutoOnState>, SMError>) -> Unit)?> = arrayListOf()
    internal val toggleAutoOnStateCallbacks:
            ArrayList<((AsyncResult<Unit, SMError>) -> Unit)?> = arrayListOf()
    internal val readHfpWideBandEnableStateCallbacks:
            ArrayList<((AsyncResult<Map<PairedDevice, out HfpWideBandState>, SMError>) -> Unit)?> = arrayListOf()
    internal val toggleHfpWideBandStateCallbacks:
            ArrayList<((AsyncResult<Unit, SMError>) -> Unit)?> = arrayListOf()
    internal val readDoubleTapControlCallbacks:
            ArrayList<((AsyncResult<Map<PairedDevice, DoubleTapControlModel>, SMError>) -> Unit)?> = arrayListOf()
    /**
     * The CROS double-tap callbacks have their own lists, separate from the plain double-tap ones.
     * This lets a CROS read and a plain read be pending at once, each answered by its own action
     * class.
     */
    internal val readCrosDoubleTapControlCallbacks:
            ArrayList<((AsyncResult<Map<PairedDevice, DoubleTapControlModel>, SMError>) -> Unit)?> = arrayListOf()
    internal val updateDoubleTapControlCallbacks:
            ArrayList<((AsyncResult<Unit, SMError>) -> Unit)?> = arrayListOf()
    internal val updateCrosDoubleTapControlCallbacks:
            ArrayList<((AsyncResult<Unit, SMError>) -> Unit)?> = arrayListOf()
    internal val readTapSensitivityCallbacks:
            ArrayList<((AsyncResult<Map<PairedDevice, out  TapSensitivity>, SMError>) -> Unit)?> = arrayListOf()
    internal val readRogerLicenseInfoCallbacks:
            ArrayList<((AsyncResult<Map<PairedDevice, RogerLicenseInfo>, SMError>) -> Unit)?> = arrayListOf()
    /**
     * This list is kept apart from readRogerLicenseInfoCallbacks. Its callbacks are registered
     * only through addReadRogerLicenseInfoCallbackDeprecated, so code that drains one list does
     * not reach the other.
     */
    internal val readRogerLicenseInfoCallbacksDeprecated:
            ArrayList<((AsyncResult<Map<PairedDevice, RogerLicenseInfo>, SMError>) -> Unit)?> = arrayListOf()
    internal val updateTapSensitivityCallbacks:
            ArrayList<((AsyncResult<Unit, SMError>) -> Unit)?> = arrayListOf()
    internal val writeBootTimestampCallbacks:
            ArrayList<((AsyncResult<Unit, SMError>) -> Unit)?> = arrayListOf()
    internal val disableIBeaconUntilNextRebootCallbacks:
            ArrayList<((AsyncResult<Unit, SMError>) -> Unit)?> = arrayListOf()
    internal val readImplantConfigurationCallbacks:
            ArrayList<((AsyncResult<Map<PairedDevice, ImplantConfiguration>, SMError>) -> Unit)?> = arrayListOf()
    internal val readImplantLockInfoCallbacks:
            ArrayList<((AsyncResult<Map<PairedDevice, ImplantLockInfo>, SMError>) -> Unit)?> = arrayListOf()

    /**
     * Each listener is null until its set method is called, and null again after clearAll. Only
     * one listener of each kind is held, so a later set replaces the earlier one.
     */
    internal var autoOnChangedListener: AutoOnStateChangeListener? = null
    internal var hfpWideBandChangedListener: HfpWideBandStateChangeListener? = null
    internal var tapSensitivityChangeListener: TapSensitivityChangeListener? = null

    /**
     * The safe-call chain gives true only when the device has a known, non-null feature list that
     * lacks the feature. For a null map, an unknown device or a null availableFeatures, the chain
     * yields null, null == false is false, and the feature counts as present. Example: features
     * {left: [A]} with feature B gives true, but the same call for an unlisted device gives false.
     * The parameter shadows the devicesFeatures property, so callers must pass the map themselves.
     */
    internal fun isMissingFeatureForDevice(devicesFeatures: Map<PairedDevice, MODeviceFeature>?, device: PairedDevice,
                                                                              feature: MOFeature): Boolean {
        return devicesFeatures?.get(device)?.availableFeatures?.contains(feature) == false
    }

    /**
     * This method goes through the error list and invokes the callback with it. If the list contains more than one
     * object, new multiple errors object is created from it.
     */
    private fun <T> sendErrorResultsToCallback(errorResults: ArrayList<SMError>,
                                               callback: ((AsyncResult<T, SMError>) -> Unit)?) {
        // One error is passed on unchanged; any other count is wrapped in SMError.MultipleErrors.
        // An empty list would also land in the else branch, but sendResultsToCallback only calls
        // this method with a non-empty list.
        val errorResult: AsyncResult<T, SMError> = if (errorResults.count() == 1) {
            // The elvis return leaves the whole method when there is no callback, before any
            // Failure is built.
            callback ?: return
            AsyncResult.Failure(errorResults.first())
        } else {
            callback ?: return
            AsyncResult.Failure(SMError.MultipleErrors(errorResults))
        }
        // The callback runs on the current thread. This method adds no posting of its own.
        callback.invoke(errorResult)
    }

    /**
     * If the error results list is not empty, the errors are sent to the callback even if the success results are
     * not null. Otherwise non-null success results are sent.
     */
    internal fun <T> sendResultsToCallback(successResults: T?,
                                           errorResults: ArrayList<SMError>?,
                                           callback: ((AsyncResult<T, SMError>) -> Unit)?) {
        // Errors take priority: a non-empty error list is delivered even when a success value also
        // exists. Example: success {left: 80} with errors [e1] gives Failure(e1) only. If the
        // error list is null or empty and the success value is null, no branch matches and the
        // callback is never invoked.
        when {
            (errorResults != null && !errorResults.isEmpty()) -> sendErrorResultsToCallback(errorResults, callback)
            successResults != null -> callback?.invoke(AsyncResult.Success(successResults))
        }
    }


    /**
     * The add methods append without checking for duplicates, so the same lambda added twice sits
     * in the list twice. This method and addReadFeatureStatesResultCallback take only non-null
     * lambdas. The other add methods also accept null, which still makes their list non-empty.
     */
    fun addAddDeviceResultCallback(resultsCallback:
                                   (AsyncResult<Map<PairedDevice, MODeviceResult>, SMError>) -> Unit) {
        addDeviceResultCallbacks.add(resultsCallback)
    }

    fun addDisableIBeaconUntilNextRebootCallback(callback:
                                                 ((AsyncResult<Unit, SMError>) -> Unit)?) {
        disableIBeaconUntilNextRebootCallbacks.add(callback)
    }

    /**
     * The parameter's map value type is plain AutoOnState, while the list element is declared with
     * out AutoOnState. The lambda is accepted into the list as written.
     */
    fun addReadAutoOnEnableStateCallback(callback:
                                         ((AsyncResult<Map<PairedDevice, AutoOnState>, SMError>) -> Unit)?) {
        readAutoOnEnableStateCallbacks.add(callback)
    }

    fun addReadBatteryRemainingUsageTimeResultCallback(callback:
                                                       ((AsyncResult<Map<PairedDevice, BatteryRemainingUsageTime>, SMError>) -> Unit)?) {
        readBatteryRemainingUsageTimeResultCallbacks.add(callback)
    }

    fun addReadBatteryResultCallback(callback:
                                     ((AsyncResult<Map<PairedDevice, Int>, SMError>) -> Unit)?) {
        readBatteryResultCallbacks.add(callback)
    }

    fun addReadCrosDoubleTapControlCallback(callback:
                                            ((AsyncResult<Map<PairedDevice, DoubleTapControlModel>, SMError>) -> Unit)?) {
        readCrosDoubleTapControlCallbacks.add(callback)
    }

    fun addReadDoubleTapControlCallback(callback:
                                        ((AsyncResult<Map<PairedDevice, DoubleTapControlModel>, SMError>) -> Unit)?) {
        readDoubleTapControlCallbacks.add(callback)
    }

    fun addReadFeatureStatesResultCallback(resultsCallback:
                                           (AsyncResult<Map<PairedDevice, MODeviceFeature>, SMError>) -> Unit) {
        readFeatureStatesResultCallbacks.add(resultsCallback)
    }

    fun addReadHfpWideBandEnableStateCallback(callback:
                                              ((AsyncResult<Map<PairedDevice, HfpWideBandState>, SMError>) -> Unit)?) {
        readHfpWideBandEnableStateCallbacks.add(callback)
    }

    fun addReadImplantConfigurationCallback(callback:
                                            ((AsyncResult<Map<PairedDevice, ImplantConfiguration>, SMError>) -> Unit)?) {
        readImplantConfigurationCallbacks.add(callback)
    }

    fun addReadImplantLockInfoCallback(callback:
                                       ((AsyncResult<Map<PairedDevice, ImplantLockInfo>, SMError>) -> Unit)?) {
        readImplantLockInfoCallbacks.add(callback)
    }

    fun addReadRendezvousIdResultCallback(callback:
                                          ((AsyncResult<Map<PairedDevice, String>, SMError>) -> Unit)?) {
        readRendezvousIdResultCallbacks.add(callback)
    }

    fun addReadRogerLicenseInfoCallback(callback:
                                        ((AsyncResult<Map<PairedDevice, RogerLicenseInfo>, SMError>) -> Unit)?) {
        readRogerLicenseInfoCallbacks.add(callback)
    }

    fun addReadRogerLicenseInfoCallbackDeprecated(callback:
                                                  ((AsyncResult<Map<PairedDevice, RogerLicenseInfo>, SMError>) -> Unit)?) {
        readRogerLicenseInfoCallbacksDeprecated.add(callback)
    }

    fun addReadTapSensitivityCallback(callback:
                                      ((AsyncResult<Map<PairedDevice, TapSensitivity>, SMError>) -> Unit)?) {
        readTapSensitivityCallbacks.add(callback)
    }

    fun addReadWearingTimeResultCallback(callback:
                                         ((AsyncResult<Map<PairedDevice, WearingTime>, SMError>) -> Unit)?) {
        readWearingTimeResultCallbacks.add(callback)
    }

    fun addToggleAutoOnEnableStateCallback(callback:
                                           ((AsyncResult<Unit, SMError>) -> Unit)?) {
        toggleAutoOnStateCallbacks.add(callback)
    }

    fun addToggleHfpWideBandEnableStateCallback(callback:
                                                ((AsyncResult<Unit, SMError>) -> Unit)?) {
        toggleHfpWideBandStateCallbacks.add(callback)
    }

    fun addUpdateCrosDoubleTapControlCallback(callback:
                                              ((AsyncResult<Unit, SMError>) -> Unit)?) {
        updateCrosDoubleTapControlCallbacks.add(callback)
    }

    fun addUpdateDoubleTapControlCallback(callback:
                                          ((AsyncResult<Unit, SMError>) -> Unit)?) {
        updateDoubleTapControlCallbacks.add(callback)
    }

    fun addUpdateTapSensitivityCallback(callback:
                                        ((AsyncResult<Unit, SMError>) -> Unit)?) {
        updateTapSensitivityCallbacks.add(callback)
    }

    fun addWriteBootTimestampCallback(callback:
                                      ((AsyncResult<Unit, SMError>) -> Unit)?) {
        writeBootTimestampCallbacks.add(callback)
    }

    /**
     * Clears internal callbacks, monitored devices, device features and listeners.
     */
    fun clearAll() {
        // Each of these lists is emptied, so the is methods tied to them report false afterwards.
        addDeviceResultCallbacks.clear()
        readFeatureStatesResultCallbacks.clear()
        readBatteryResultCallbacks.clear()
        readBatteryRemainingUsageTimeResultCallbacks.clear()
        readRendezvousIdResultCallbacks.clear()
        readAutoOnEnableStateCallbacks.clear()
        toggleAutoOnStateCallbacks.clear()
        readHfpWideBandEnableStateCallbacks.clear()
        toggleHfpWideBandStateCallbacks.clear()
        readDoubleTapControlCallbacks.clear()
        updateDoubleTapControlCallbacks.clear()
        readTapSensitivityCallbacks.clear()
        updateTapSensitivityCallbacks.clear()
        readRogerLicenseInfoCallbacks.clear()
        readImplantConfigurationCallbacks.clear()
        readImplantLockInfoCallbacks.clear()
        // This clears the same map object that was handed to setMonitoredDevices, not a copy, so
        // the caller's map is emptied too.
        monitoredDevices.clear()
        actualMonitoredDevices.clear()
        // Resetting the features to null makes isMissingFeatureForDevice treat every feature as
        // available until new features are stored.
        devicesFeatures = null
        autoOnChangedListener = null
        hfpWideBandChangedListener = null
        tapSensitivityChangeListener = null
    }

    /**
     * The results are keyed by string. monitoredDevices in this class is keyed by descriptor. The
     * action gets this instance, so it can reach those maps and the callback lists held here.
     */
    override fun didAddDevice(results: Map<String, MODeviceResult>) {
        handler.asyncCond(DidAddDeviceAction(results, this))
    }

    /**
     * The results are dropped. No callback list or action exists for this result, and the same is
     * true of every method below that is marked not handled.
     */
    override fun didCancelImplantOperation(results: Map<String, MODeviceResult>) {
        // not handled
    }

    override fun didDisableIBeaconUntilNextReboot(results: Map<String, MODeviceResult>) {
        handler.asyncCond(DidDisableIBeaconUntilNextRebootAction(results, this))
    }

    override fun didGiveActivityDataConsentRecord(results: Map<String, MODeviceActivityDataConsentWriteResult>) {
        // not handled
    }

    override fun didMarkLastActivityLogAsRead(results: Map<String, MODeviceResult>) {
        // not handled
    }

    override fun didMeasureImplantImpedances(results: Map<String, MODeviceImplantImpedancesMeasurementResults>) {
        // not handled
    }

    override fun didReadActivityDataConsentRecord(results: Map<String, MODeviceActivityDataConsentRecord>) {
        // not handled
    }

    override fun didReadActivityLog(results: Map<String, MOActivityLog>) {
        // not handled
    }

    /**
     * A read of the AutoON state is posted like the other handled results. The callbacks for it
     * sit in readAutoOnEnableStateCallbacks, and autoOnChangedListener is also held here for the
     * action to reach.
     */
    override fun didReadAutoonState(results: Map<String, MOAutoonstate>) {
        handler.asyncCond(DidReadAutoonStateAction(results, this))
    }

    /**
     * This instance is passed along with the results. Because the devicesFeatures setter is
     * internal, code in this module, such as the posted action, is able to store the features
     * here.
     */
    override fun didReadAvailableFeatures(results: Map<String, MODeviceFeature>) {
        handler.asyncCond(DidReadAvailableFeaturesAction(results, this))
    }

    override fun didReadBatteryRemainingUsageTime(results: Map<String, MODeviceBatteryRemainingUsageTime>) {
        handler.asyncCond(DidReadBatteryRemainingUsageTimeAction(results, this))
    }

    override fun didReadBatteryState(results: Map<String, MOBatterystate>) {
        handler.asyncCond(DidReadBatteryStateAction(results, this))
    }

    override fun didReadBatteryStateJson(results: Map<String, MOJsonString>) {
        // not handled
    }

    override fun didReadChargingPeriodActivityLog(results: Map<String, MOActivityLog>) {
        // not handled
    }

    override fun didReadCountryCode(results: Map<String, MOCountryCode>) {
        // not handled
    }

    /**
     * The CROS and plain double-tap reads are posted as different action classes, matching their
     * separate callback lists.
     */
    override fun didReadCrosDoubleTapControl(results: Map<String, MODoubleTapControl>) {
        handler.asyncCond(MonitoringDelegateImplDidReadCrosDoubleTapControl(results, this))
    }

    override fun didReadDoubleTapControl(results: Map<String, MODoubleTapControl>) {
        handler.asyncCond(MonitoringDelegateImplDidReadDoubleTapControl(results, this))
    }

    override fun didReadErrorReportingJson(results: Map<String, MOJsonString>) {
        // not handled
    }

    override fun didReadHfpSupportWideBandSpeech(results: Map<String, MOHfpSupportWideBandSpeech>) {
        handler.asyncCond(MonitoringDelegateImplDidReadHfpSupportWideBandSpeech(results, this))
    }

    override fun didReadHistateJson(results: Map<String, MOJsonString>) {
        // not handled
    }

    override fun didReadImplantConfiguration(results: Map<String, MOImplantConfiguration>) {
        handler.asyncCond(MonitoringDelegateImplDidReadImplantConfiguration(results, this))
    }

    override fun didReadImplantIcsId(results: Map<String, MOImplantIcsId>) {
        // not handled
    }

    override fun didReadImplantLockInfo(results: Map<String, MOImplantLockInfo>) {
        handler.asyncCond(MonitoringDelegateImplDidReadImplantLockInfo(results, this))
    }

    override fun didReadIntervalLoggingActivityLog(results: Map<String, MOActivityLog>) {
        // not handled
    }

    override fun didReadLastReadChargingPeriodSeqNo(results: Map<String, MOLastReadChargingPeriodSeqNo>) {
        // not handled
    }

    override fun didReadLastReadIntervalLoggingSeqNo(results: Map<String, MOLastReadIntervalLoggingSeqNo>) {
        // not handled
    }

    override fun didReadRendezvousId(results: Map<String, MORendezvousId>) {
        handler.asyncCond(MonitoringDelegateImplDidReadRendezvousId(results, this))
    }

    /**
     * Only the Roger result is posted here. Both Roger callback lists stay reachable through the
     * instance that is passed along.
     */
    override fun didReadRogerLicenseInfo(results: Map<String, MODeviceRogerLicenseInfo>) {
        handler.asyncCond(DidReadRogerLicenseInfoAction(results, this))
    }

    override fun didReadSelfTestInfoJson(results: Map<String, MOJsonString>) {
        // not handled
    }

    override fun didReadTapSensitivity(results: Map<String, MODeviceTapSensitivityResponse>) {
        handler.asyncCond(DidReadTapSensitivityAction(results, this))
    }

    override fun didReadWearingtime(results: Map<String, MOWearingtime>) {
        handler.asyncCond(DidReadWearingtimeAction(results, this))
    }

    override fun didReadWearingtimeJson(results: Map<String, MOJsonString>) {
        // not handled
    }

    override fun didRunImplantConditioning(results: Map<String, MODeviceImplantConditioningResults>) {
        // not handled
    }

    override fun didWithdrawActivityDataConsentRecord(results: Map<String, MODeviceActivityDataConsentWriteResult>) {
        // not handled
    }

    /**
     * Writes of AutoON, HFP wide band, double tap and tap sensitivity each post their own action.
     * The matching toggle and update lists hold the callbacks waiting on them.
     */
    override fun didWriteAutoonState(results: Map<String, MOAutoonstate>) {
        handler.asyncCond(DidWriteAutoonStateAction(results, this))
    }

    override fun didWriteBootTimestamp(results: Map<String, MODeviceResult>) {
        handler.asyncCond(DidWriteBootTimestampAction(results, this))
    }

    override fun didWriteCrosDoubleTapControl(results: Map<String, MODoubleTapControl>) {
        handler.asyncCond(DidWriteCrosDoubleTapControlAction(results, this))
    }

    override fun didWriteDoubleTapControl(results: Map<String, MODoubleTapControl>) {
        handler.asyncCond(DidWriteDoubleTapControl(results, this))
    }

    override fun didWriteHfpSupportWideBandSpeech(results: Map<String, MOHfpSupportWideBandSpeech>) {
        handler.asyncCond(DidWriteHfpSupportWideBandSpeech(results, this))
    }

    override fun didWriteLastReadChargingPeriodSeqNo(results: Map<String, MOLastReadChargingPeriodSeqNo>) {
        // not handled
    }

    override fun didWriteLastReadIntervalLoggingSeqNo(results: Map<String, MOLastReadIntervalLoggingSeqNo>) {
        // not handled
    }

    override fun didWriteLastReadSeqNo(results: Map<String, Boolean>) {
        // not handled
    }

    override fun didWriteTapSensitivity(results: Map<String, MODeviceTapSensitivityResponse>) {
        handler.asyncCond(DidWriteTapSensitivity(results, this))
    }

    /**
     * Required by the interface; the output string is ignored.
     */
    override fun onStringReceived(outputString: String) {
        // do nothing
    }

    /**
     * Sets the listener for AutoON enable state changes.
     */
    fun setAutoOnStateChangeListener(autoOnStateChangeListener: AutoOnStateChangeListener) {
        // The previous listener is replaced, not added to.
        autoOnChangedListener = autoOnStateChangeListener
    }

    /**
     * Sets the listener for HfpWideBand enable state changes.
     */
    fun setHfpWideBandStateChangeListener(hfpWideBandStateChangeListener: HfpWideBandStateChangeListener) {
        hfpWideBandChangedListener = hfpWideBandStateChangeListener
    }

    /**
     * Sets the map of the monitored devices - key is PairedDevice descriptor and value is PairedDevice object.
     */
    fun setMonitoredDevices(devices: MutableMap<String, PairedDevice>) {
        // The map is stored by reference. Later changes the caller makes to it change what
        // isAddingDevice and clearAll see.
        monitoredDevices = devices
    }

    /**
     * Sets the listener for tap sensitivity changes.
     */
    fun setTapSensitivityChangeListener(tapSensitivityChangeListener: TapSensitivityChangeListener) {
        this.tapSensitivityChangeListener = tapSensitivityChangeListener
    }

    /**
     * This compares only the sizes of the two collections. Example: 2 descriptors requested and 1
     * actually monitored gives true. Equal sizes give false even when the descriptors differ, and
     * two empty collections also give false.
     */
    fun isAddingDevice(): Boolean {
        return monitoredDevices.size != actualMonitoredDevices.size
    }

    /**
     * This and the checks below treat any entry in the list, including a null callback, as a
     * request still waiting for its result.
     */
    fun isDisablingIBeaconUntilNextReboot(): Boolean {
        return !disableIBeaconUntilNextRebootCallbacks.isEmpty()
    }

    fun isReadingAutoOn(): Boolean {
        return !readAutoOnEnableStateCallbacks.isEmpty()
    }

    fun isReadingBatteryRemainingUsageTime(): Boolean {
        return !readBatteryRemainingUsageTimeResultCallbacks.isEmpty()
    }

    fun isReadingBatteryState(): Boolean {
        return !readBatteryResultCallbacks.isEmpty()
    }

    fun isReadingHfpWideBand(): Boolean {
        return !readHfpWideBandEnableStateCallbacks.isEmpty()
    }

    fun isReadingImplantConfiguration(): Boolean {
        return !readImplantConfigurationCallbacks.isEmpty()
    }

    fun isReadingImplantLockInfo(): Boolean {
        return !readImplantLockInfoCallbacks.isEmpty()
    }

    fun isReadingTapSensitivity(): Boolean {
        return !readTapSensitivityCallbacks.isEmpty()
    }

    /**
     * The CROS and plain double-tap updates are tracked separately, so one can report pending
     * while the other does not.
     */
    fun isUpdatingCrosDoubleTapControl(): Boolean {
        return !updateCrosDoubleTapControlCallbacks.isEmpty()
    }

    fun isUpdatingDoubleTapControl(): Boolean {
        return !updateDoubleTapControlCallbacks.isEmpty()
    }

    fun isUpdatingTapSensitivity(): Boolean {
        return !updateTapSensitivityCallbacks.isEmpty()
    }

    fun isWritingAutoOn(): Boolean {
        return !toggleAutoOnStateCallbacks.isEmpty()
    }

    /**
     * There is no separate flag for this state. It holds only while writeBootTimestampCallbacks is
     * not empty, so it turns false once that list is cleared.
     */
    fun isWritingBootTimestamp(): Boolean {
        return !writeBootTimestampCallbacks.isEmpty()
    }

    fun isWritingHfpWideBand(): Boolean {
        return !toggleHfpWideBandStateCallbacks.isEmpty()
    }
}
