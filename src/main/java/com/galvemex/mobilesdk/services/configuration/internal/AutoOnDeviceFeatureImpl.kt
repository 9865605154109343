package com.galvemex.mobilesdk.services.configuration.internal

import com.galvemex.mobilesdk.common.InvalidArgumentReason
import com.galvemex.mobilesdk.common.InvalidDeviceSetReason
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.ObserverToken
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.ServiceState
import com.galvemex.mobilesdk.services.common.internal.BaseDeviceFeatureImpl
import com.galvemex.mobilesdk.services.common.internal.DeviceUtils
import com.galvemex.mobilesdk.services.configuration.AutoOnDeviceFeature
import com.galvemex.mobilesdk.services.configuration.AutoOnState
import com.galvemex.mobilesdk.services.configuration.internal.AutoOnUtils.AutoOnStateChangeListener
import com.galvemex.mobilesdk.services.monitoring.internal.MonitoringDelegateImpl
import com.galvemex.monitoring.MOFeature
import java.lang.ref.WeakReference

/**
 * Class to facilitate enabling/disabling of different autoOn states.
 */
internal class AutoOnDeviceFeatureImpl(
    private val configuring: Configuring,
    private val serviceImpl: ConfigurationServiceImpl
) : BaseDeviceFeatureImpl(MOFeature.AUTO_ON, serviceImpl, serviceImpl.devicesFeaturesState),
    AutoOnDeviceFeature,
    AutoOnStateChangeListener {
    private val delegate: WeakReference<MonitoringDelegateImpl> = serviceImpl.monitoringDelegate
    private var featureStatesObserverToken: ObserverToken? = null
    private var serviceStatesObserverToken: ObserverToken? = null

    /**
     * The initial map holds the devices known at construction, each NOT_STARTED, until feature and
     * read results arrive.
     */
    override val states: Observable<Map<PairedDevice, AutoOnState>> =
        Observable(serviceImpl.devices.value.associateWith { AutoOnState.NOT_STARTED }, handler, logger)

    /**
     * Clear all states to NotStarted.
     */
    private fun clearAll() {
        // NOT_AVAILABLE is kept because it comes from the device feature list, not from the
        // service run, and only updateStates may clear it.
        states.setValue(states.value.mapValues {
            if (it.value == AutoOnState.NOT_AVAILABLE) it.value else AutoOnState.NOT_STARTED
        }.toMap())
    }

    /**
     * Handle all [AutoOnState] read results.
     *
     * @param result - read result containing either the autoOn state read successfully
     * from all connected devices, or an [SMError] if anything goes wrong
     */
    private fun handleAutoOnEnabledReadResults(result: AsyncResult<Map<PairedDevice, AutoOnState>, SMError>) {
        handler.asyncCond {
            if (result is AsyncResult.Success) {
                // putAll merges rather than replaces, so a device missing from the result keeps
                // its previous state, for example READING.
                states.setValue(
                    states.value.toMutableMap().also { it.putAll(result.result) }
                )
            } else {
                // if it's an async failure result, just log the error description, the state
                // will remain READING and clearAll() on next STOPPED
                if (result is AsyncResult.Failure) {
                    logger.error(TAG, "Error reading autoOnEnabledState, reason: ${result.error.description}")
                }
            }
        }
    }

    /**
     * Handle service state changes.
     *
     * @param state - current service state
     */
    private fun handleServiceStateEvents(state: ServiceState) {
        when (state) {
            // Only RUNNING and STOPPED affect AutoOn state. Other service states are ignored.
            ServiceState.RUNNING -> readAutoOnEnabled()
            ServiceState.STOPPED -> clearAll()
            else -> return
        }
    }

    /**
     * Is autoOn already enabled/disabled?
     *
     * @param state target config state
     *
     * @return true if already enabled/disabled
     */
    private fun isSameAsCurrentState(state: ConfigState): Boolean {
        // all() is true on an empty map, so with no devices the request reports success and
        // nothing is written. Any device still READING, NOT_STARTED or NOT_AVAILABLE makes this
        // false and lets the write go ahead.
        return states.value.values.all {
            it == if (state == ConfigState.ENABLE) AutoOnState.ENABLED else AutoOnState.DISABLED
        }
    }

    /**
     * Read the autoOn state from the devices.
     */
    private fun readAutoOnEnabled() {
        // This is checked outside asyncCond, so a disposed service throws to the caller at once
        // instead of on the handler.
        serviceImpl.throwIfDisposed()

        handler.asyncCond {
            // Ignore request if the service cannot perform it
            if (serviceImpl.checkIfServiceCannotPerformRequest<Unit>(
                    requestTag = "readAutoOnEnabled",
                    result = null,
                    feature = MOFeature.AUTO_ON
                )
            ) return@asyncCond

            // Ignore request to read AutoOn if a read operation is already in progress
            if (delegate.get()?.isReadingAutoOn() == true) {
                logger.debug(
                    TAG,
                    "Ignoring request to read AutoOn, reason: a reading is already in progress"
                )
                return@asyncCond
            }

            // Set the reading state for all "NOT_STARTED" autoOn states
            states.setValue(states.value.mapValues {
                // Only NOT_STARTED moves to READING. Devices with a known ENABLED/DISABLED value
                // keep showing it while the re-read runs.
                if (it.value == AutoOnState.NOT_STARTED) AutoOnState.READING else it.value
            })

            // The result callback is registered before the read is issued, so a fast reply is not
            // lost.
            delegate.get()?.addReadAutoOnEnableStateCallback {
                handleAutoOnEnabledReadResults(it)
            }
            // read the autoOn state
            configuring.readAutoOnState()
        }
    }

    /**
     * Handles enabling and disabling autoOn from an external source.
     */
    override fun onAutoOnChanged() {
        // An external change triggers a fresh read. It is skipped if a read is already running.
        readAutoOnEnabled()
    }

    /**
     * Write autoOn state.
     *
     * @param callback Callback to call when the operation is complete.
     * @param state The state to be written.
     */
    private fun updateAutoOnState(
        callback: ((AsyncResult<Unit, SMError>) -> Unit)?,
        state: ConfigState
    ) {
        // As in readAutoOnEnabled, disposal is reported synchronously to the caller.
        serviceImpl.throwIfDisposed()

        handler.asyncCond {
            // Ignore request if the service cannot perform it
            if (serviceImpl.checkIfServiceCannotPerformRequest<Unit>(
                    requestTag = "updateAutoOnState: $state",
                    result = callback,
                    feature = MOFeature.AUTO_ON
                )
            ) return@asyncCond

            // Validate binaural devices
            if (!DeviceUtils.validateBinauralDevices(serviceImpl.devicesToUse)) {
                logger.debug(
                    TAG,
                    "could not $state autoOn, reason: One or more devices belong to a binaural group. Select both devices to be able to change autoOn"
                )
                callback?.invoke(
                    AsyncResult.Failure(
                        SMError.InvalidArgument(
                            reason = InvalidArgumentReason.InvalidDeviceSet(
                                reason = InvalidDeviceSetReason.MissingBinauralGroupDevice(
                                    "One or more devices belong to a binaural group. Select both devices to be able to change autoOn"
                                )
                            )
                        )
                    )
                )
                return@asyncCond
            }

            // Ignore request to update AutoOn if an update operation is already in progress
            if (delegate.get()?.isWritingAutoOn() == true) {
                logger.debug(
                    TAG,
                    "could not $state autoOn, reason: An existing AutoOn state update is in progress, please try again later"
                )
                callback?.invoke(
                    AsyncResult.Failure(
                        SMError.InvalidRequest(
                            reason = InvalidRequestReason.InvalidState(
                                message = "An existing AutoOn state update is in progress, please try again later"
                            )
                        )
                    )
                )
                return@asyncCond
            }

            // if the state is the same as current, valid case, return success
            if (isSameAsCurrentState(state)) {
                logger.debug(
                    TAG, "Ignoring request to update AutoOn to $state, reason: state already is $state"
                )
                callback?.invoke(AsyncResult.Success(Unit))
                return@asyncCond
            }

            // The completion callback is registered before the write starts, for the same reason
            // as the read callback.
            delegate.get()?.addToggleAutoOnEnableStateCallback(callback)
            // set the autoOn
            configuring.writeAutoOnState(state == ConfigState.ENABLE)
        }
    }

    /**
     * Updates state based on current features available on connected devices.
     */
    private fun updateStates(deviceFeatures: Map<PairedDevice, List<MOFeature>>) {
        var enableRead = false

        // Only devices already in states are mapped. A device present only in deviceFeatures gets
        // no entry here.
        val newStates = states.value.map { (device, oldState) ->
            val featureList = deviceFeatures[device]
            val newState = when {
                featureList == null || !featureList.contains(MOFeature.AUTO_ON) ->
                    AutoOnState.NOT_AVAILABLE
                // A device that just gained AUTO_ON is reset to NOT_STARTED. One read after the
                // loop covers all such devices.
                oldState == AutoOnState.NOT_AVAILABLE -> {
                    // Once device feature is valid, perform read operation
                    enableRead = true
                    AutoOnState.NOT_STARTED
                }
                else -> oldState
            }

            device to newState
        }

        // States are published before the read starts, because readAutoOnEnabled only marks
        // NOT_STARTED devices as READING.
        states.setValue(newStates.toMap())

        if (enableRead) {
            readAutoOnEnabled()
        }
    }

    //region Autoon feature implementation

    /**
     * Enable autoOn state on all devices.
     *
     * @param callback Callback to call when the operation is complete.
     */
    override fun enable(callback: ((AsyncResult<Unit, SMError>) -> Unit)?) {
        updateAutoOnState(callback, ConfigState.ENABLE)
    }

    /**
     * Disable autoOn state on all devices.
     *
     * @param callback Callback to call when the operation is complete.
     */
    override fun disable(callback: ((AsyncResult<Unit, SMError>) -> Unit)?) {
        updateAutoOnState(callback, ConfigState.DISABLE)
    }

    override fun dispose() {
        super<BaseDeviceFeatureImpl>.dispose()

        // The tokens are unregistered and nulled so repeated dispose calls do nothing further.
        serviceStatesObserverToken?.unregister()
        serviceStatesObserverToken = null

        featureStatesObserverToken?.unregister()
        featureStatesObserverToken = null
    }

    init {
        featureStatesObserverToken = serviceImpl.devicesFeaturesState.register(this::updateStates)
        serviceStatesObserverToken = serviceImpl.serviceState.register(this::handleServiceStateEvents)
        // This registers for AutoOn changes made outside this feature, which are handled by
        // onAutoOnChanged.
        delegate.get()?.setAutoOnStateChangeListener(this)
    }
    //endregion
}
