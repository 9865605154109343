/*
 * Tracks and changes the HFP wide band setting for each device in use, publishing a per-device
 * HfpWideBandState through an Observable. Each state starts as NOT_STARTED, becomes NOT_AVAILABLE
 * when the feature-support map lacks the feature, turns to READING while a read is pending, and
 * then takes the value the monitoring delegate returns. Reads run when the service reaches
 * RUNNING, when a device gains support and when the delegate reports a change, while a STOPPED
 * service resets the states. Every request checks disposal on the caller's thread, then runs on
 * the handler and registers a result callback with the delegate before Configuring sends the
 * command.
 */
package com.galvemex.mobilesdk.services.configuration.internal

import com.galvemex.mobilesdk.common.internal.isCrosDevice
import com.galvemex.mobilesdk.services.common.HearingSystemType
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.configuration.HfpWideBandState
import com.galvemex.mobilesdk.services.configuration.internal.HfpWideBandUtils.HfpWideBandStateChangeListener
import com.galvemex.mobilesdk.common.InvalidArgumentReason
import com.galvemex.mobilesdk.common.InvalidDeviceSetReason
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.ObserverToken
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.ServiceState
import com.galvemex.mobilesdk.services.common.internal.BaseDeviceFeatureImpl
import com.galvemex.mobilesdk.services.common.internal.DeviceUtils
import com.galvemex.mobilesdk.services.configuration.HfpWideBandDeviceFeature
import com.galvemex.mobilesdk.services.monitoring.internal.MonitoringDelegateImpl
import com.galvemex.monitoring.MOFeature
import java.lang.ref.WeakReference

// Marks all devices of a binaural group as MISMATCH when their states differ.
internal fun MutableMap<PairedDevice, HfpWideBandState>.findMismatchesAndUpdateStates() {
    // Only values at existing keys are replaced, and no key is added or removed. Example: left
    // ENABLED and right DISABLED in one group form a set of two values, so both become MISMATCH.
    // When the loop later reaches right, the group holds only MISMATCH and nothing changes.
    for (entry in entries) {
        val device = entry.key
        if (device.isCrosDevice
                .not() && device.hearingSystemType == HearingSystemType.BINAURAL && this[device] != HfpWideBandState.NOT_AVAILABLE
        ) {
            // The group is collected by binauralGroupId across the whole map, including a partner
            // that is NOT_AVAILABLE, so ENABLED beside NOT_AVAILABLE also counts as a difference.
            val pairs = this.filter { secondEntry ->
                secondEntry.key.binauralGroupId == device.binauralGroupId
            }
            if (pairs.size >= 2 && pairs.values.toSet().count() > 1) {
                pairs.forEach { mismatchExists ->
                    this[mismatchExists.key] = HfpWideBandState.MISMATCH
                }
            }
        }
    }
}

internal class HfpWideBandDeviceFeatureImpl(
    private val configuring: Configuring,
    private val serviceImpl: ConfigurationServiceImpl,
) : BaseDeviceFeatureImpl(MOFeature.HFP_WIDE_BAND, serviceImpl, serviceImpl.devicesFeaturesState),
    HfpWideBandDeviceFeature, HfpWideBandStateChangeListener {

    /**
     * Held weakly, so every use goes through get() and is skipped when the delegate is gone.
     */
    private val delegate: WeakReference<MonitoringDelegateImpl> = serviceImpl.monitoringDelegate

    override val states: Observable<Map<PairedDevice, HfpWideBandState>>

    private var featureStatesObserverToken: ObserverToken? = null
    private var serviceStatesObserverToken: ObserverToken? = null

    init {
        // Starts from the devices in use at construction, and later updates revisit only these
        // keys.
        val initialValue = serviceImpl.devicesToUse.associateWith { HfpWideBandState.NOT_STARTED }
        states = Observable(initialValue, this.handler, logger)

        featureStatesObserverToken = serviceImpl.devicesFeaturesState.register(::updateStates)
        serviceStatesObserverToken = serviceImpl.serviceState.register(::handleServiceStateEvents)

        // Registering as the listener routes the delegate's change notifications to
        // onHfpWideBandChanged.
        delegate.get()?.setHfpWideBandStateChangeListener(this)
    }

    override fun disable(callback: ((AsyncResult<Unit, SMError>) -> Unit)?) {
        updateHfpWideBandState(callback, ConfigState.DISABLE)
    }

    override fun dispose() {
        // Base cleanup runs first, then both observer registrations are dropped so updateStates
        // and handleServiceStateEvents stop being called.
        super.dispose()

        serviceStatesObserverToken?.unregister()
        serviceStatesObserverToken = null

        featureStatesObserverToken?.unregister()
        featureStatesObserverToken = null
    }

    override fun enable(callback: ((AsyncResult<Unit, SMError>) -> Unit)?) {
        updateHfpWideBandState(callback, ConfigState.ENABLE)
    }

    override fun onHfpWideBandChanged() {
        readHfpWideBandEnabled()
    }

    /**
     * NOT_AVAILABLE survives the reset because it reflects feature support, not a read result.
     */
    private fun clearAll() {
        val updatedStates = states.value.mapValues {
            when (it.value) {
                HfpWideBandState.NOT_AVAILABLE -> it.value
                else -> HfpWideBandState.NOT_STARTED
            }
        }

        states.value = updatedStates.toMap()
    }

    private fun handleHfpWideBandEnabledReadResults(result: AsyncResult<Map<PairedDevice, HfpWideBandState>, SMError>) =
        asyncCond(handler) {
            when (result) {
                is AsyncResult.Success -> {
                    // Merges the read into the current map, and a device missing from the result
                    // keeps its state. On failure the states are left alone, so devices marked
                    // READING stay READING.
                    val updatedStates = states.value.mapValues {
                        result.result[it.key] ?: it.value
                    }
                    states.value = updatedStates
                }
                is AsyncResult.Failure -> logger.error(
                    TAG,
                    "Error reading HFP wide band enabled state, reason: ${result.error.description}"
                )
            }
        }

    private fun handleServiceStateEvents(state: ServiceState) {
        when (state) {
            ServiceState.RUNNING -> readHfpWideBandEnabled()
            ServiceState.STOPPED -> clearAll()
            else -> {}
        }

    }

    /**
     * Compares every device to the target, so a single NOT_AVAILABLE or MISMATCH device makes this
     * false. On an empty map all() returns true and the request succeeds without a write.
     */
    private fun isSameAsCurrentState(configState: ConfigState) = states.value
        .all {
            it.value == if (configState == ConfigState.ENABLE) HfpWideBandState.ENABLED else HfpWideBandState.DISABLED
        }

    private fun readHfpWideBandEnabled() {
        // Disposal is checked before posting, so the exception reaches the caller directly.
        serviceImpl.throwIfDisposed("Exception while readHfpWideBandEnabled(), reason: service is disposed")

        asyncCond(handler) {
            if (serviceImpl.checkIfServiceCannotPerformRequest<Unit>("readHfpWideBandEnabled", null, MOFeature.HFP_WIDE_BAND)) {
                return@asyncCond
            }

            // Only one read may be outstanding, and a second request is dropped, not queued.
            if (delegate.get()?.isReadingHfpWideBand() == true) {
                logger.debug(
                    TAG,
                    "Ignoring request to read HFP wide band, reason: a reading is already in progress"
                )
                return@asyncCond
            }

            // Only NOT_STARTED devices become READING. Devices that already hold a result keep it
            // until the read returns.
            states.value = states.value.mapValues {
                when (it.value) {
                    HfpWideBandState.NOT_STARTED -> HfpWideBandState.READING
                    else -> it.value
                }
            }

            // The callback is added before the read is sent, so the result cannot arrive without a
            // receiver.
            delegate.get()?.addReadHfpWideBandEnableStateCallback(::handleHfpWideBandEnabledReadResults)
            configuring.readHfpSupportWideBandSpeech()
        }
    }

    private fun updateHfpWideBandState(
        callback: ((AsyncResult<Unit, SMError>) -> Unit)?,
        state: ConfigState) {
        serviceImpl.throwIfDisposed("Exception while updateHfpWideBandState(), reason: service disposed")

        asyncCond(handler) {
            if (serviceImpl.checkIfServiceCannotPerformRequest(
                    "updateHfpWideBandState: $state",
                    callback,
                    MOFeature.HFP_WIDE_BAND
                )
            ) {
                return@asyncCond
            }

            // The checks run in this order: service ability, complete binaural groups, an
            // in-flight write, then an unchanged state. Each failure answers the callback and
            // stops.
            if (DeviceUtils.validateBinauralDevices(serviceImpl.devicesToUse).not()) {
                val reason = "One or more devices belong to a binaural group. Select both devices to be able to change HfpWideBand"

                logger.debug(
                    TAG,
                    "could not $state HFP wide band, reason: $reason"
                )
                callback?.invoke(
                    AsyncResult.Failure(
                        SMError.InvalidArgument(
                            InvalidArgumentReason.InvalidDeviceSet(
                                InvalidDeviceSetReason.MissingBinauralGroupDevice(reason)
                            )
                        )
                    )
                )
                return@asyncCond
            }

            if (delegate.get()?.isWritingHfpWideBand() == true) {
                val reason = "An existing HFP wide band state update is in progress, please try again later"
                logger.debug(
                    TAG,
                    "could not $state HFP wide band, reason: $reason"
                )
                callback?.invoke(
                    AsyncResult.Failure(
                        SMError.InvalidRequest(
                            InvalidRequestReason.InvalidState(reason)
                        )
                    )
                )
                return@asyncCond
            }

            // An unchanged request is reported as success without contacting the devices.
            if (isSameAsCurrentState(state)) {
                logger.debug(
                    TAG,
                    "Ignoring request to update HFP wide band to $state, reason: state already is $state"
                )
                callback?.invoke(AsyncResult.Success(Unit))
                return@asyncCond
            }

            // The callback goes to the delegate, which answers it when the write result comes
            // back, and it is registered before the write is sent.
            delegate.get()?.addToggleHfpWideBandEnableStateCallback(callback)
            configuring.writeHfpSupportWideBandSpeech(state == ConfigState.ENABLE)
        }
    }

    /**
     * Maps a devicesFeaturesState update onto the current states. A device whose feature list
     * lacks HFP_WIDE_BAND, or that is absent from the update, becomes NOT_AVAILABLE. Example: {A:
     * [HFP_WIDE_BAND]} with A previously NOT_AVAILABLE gives A NOT_STARTED and triggers one read
     * after the map is published.
     */
    private fun updateStates(states: Map<PairedDevice, List<MOFeature>>) {
        var needsRead = false
        this.states.value = this.states.value.map {
            val device = it.key
            var hfpWideBandState = it.value

            if (states[device]?.contains(MOFeature.HFP_WIDE_BAND) == true) {
                // A device that newly supports the feature has to be read again
                if (hfpWideBandState == HfpWideBandState.NOT_AVAILABLE) {
                    hfpWideBandState = HfpWideBandState.NOT_STARTED
                    needsRead = needsRead || true
                }
            } else {
                hfpWideBandState = HfpWideBandState.NOT_AVAILABLE
            }

            Pair(device, hfpWideBandState)
        }.toMap()

        if (needsRead) {
            readHfpWideBandEnabled()
        }
    }
}
