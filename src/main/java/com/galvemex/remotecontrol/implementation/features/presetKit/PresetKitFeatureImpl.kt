package com.galvemex.remotecontrol.implementation.features.presetKit

import android.os.Handler
import com.galvemex.audiologicalcore.Side
import com.galvemex.remotecontrol.AppLogger
import com.galvemex.remotecontrol.DeviceInfo
import com.galvemex.remotecontrol.MessageSeverity
import com.galvemex.remotecontrol.PersistencyObserver
import com.galvemex.remotecontrol.Preset
import com.galvemex.remotecontrol.PresetKitObserver
import com.galvemex.remotecontrol.PresetKitService
import com.galvemex.remotecontrol.TuningDeviceSyncReadError
import com.galvemex.remotecontrol.TuningDeviceSyncWriteError
import com.galvemex.remotecontrol.TuningService
import com.galvemex.remotecontrol.interfacemodel.common.EventNotifierToken
import com.galvemex.remotecontrol.interfacemodel.common.RecurringEvent
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.CustomPreset
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.FactoryPreset
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.FittedPreset
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.PresetKitFeature
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.PresetKitFeatureTrackableProperty
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Preset Kit Feature - Retrieves information about the presets available on the device.
 * It provides the list of the available presets and the active one
 */
class PresetKitFeatureImpl(

    /**
     * Logger
     */
    private val appLogger: AppLogger,

    /**
     * Preset Kit Service
     */
    private val presetKitService: PresetKitService,

    /**
     * Preset Tuning  Service
     */
    private val presetTuningService: TuningService,

    /**
     * DeviceInfo
     */
    private val deviceInfo: DeviceInfo,

    /**
     * Preset factory
     */
    private val presetFactory: PresetFactory,

    /**
     * AsyncHandler
     */
    var handler: Handler,

    /**
     * List of applicable sides.
     */
    applicableSides: List<Side>
) : PresetKitFeature {

    /**
     * Backing fields of [active] and [presets]
     */
    private var activePreset: PresetImpl? = null
    private var presetList = listOf<PresetImpl>()

    /**
     * Bus shared with the presets, notified when the active preset changes
     */
    private val presetBus = PresetBus()

    /**
     * applicableSides : This list identifies the sides available for tuning with this feature.
     * Changing it to a different list updates all presets.
     */
    var applicableSides: List<Side> by object : ObservableProperty<List<Side>>(applicableSides) {
        // Returning false for an equal list skips afterChange. Presets are then not updated,
        // because the lists compare by content.
        override fun beforeChange(property: KProperty<*>, oldValue: List<Side>, newValue: List<Side>): Boolean =
            oldValue != newValue

        override fun afterChange(property: KProperty<*>, oldValue: List<Side>, newValue: List<Side>) {
            // Iterates the current presets. tearDown empties them before clearing the sides, so no
            // preset is updated during tear down.
            presets.forEach { preset ->
                preset.update(newValue)
            }
        }
    }

    /**
     * Preset Kit Observer
     */
    private val presetKitObserver : PresetKitObserverInt = PresetKitObserverInt()

    /**
     * persistencyObserver
     */
    private val persistencyObserver = PersistencyObserverHandler()

    /**
     * The token is what raises propertyChanged. setActive and setPresets notify through it.
     */
    private val notifierToken = EventNotifierToken<PresetKitFeatureTrackableProperty>()
    override var propertyChanged = RecurringEvent(notifierToken)

    /**
     * The list of the available presets.
     * Unavailable presets are stored as well.
     */
    override val presets: List<PresetImpl>
        get() = presetList


    /**
     * Public initializer for Preset Kit feature. Starts to observe available presets and active preset.
     * Refresh the current preset list and active preset.
     */
    init {
        // Observers are registered before the requests are sent, so the asynchronous answers reach
        // presetKitObserver.
        registerObservers()
        refreshPresetListAndActivePreset()
    }

    /**
     * The current active preset's API.
     * It is updated by calling the refreshPresetListAndActivePreset() method or
     * when the active preset changes
     */
    override val active: PresetImpl?
        get() = activePreset

    /**
     * Refresh the current preset list and active preset.
     */
    private fun refreshPresetListAndActivePreset() {
        presetKitService.getPresetListAsync()
        // The active preset is requested only when at least one side is applicable.
        if (applicableSides.isNotEmpty()) {
            presetKitService.getActivePresetAsync()
        }
    }

    /**
     * Start listening for preset kit events [presetKitObserver] and preset tuning events ([persistencyObserver]).
     */
    private fun registerObservers() {
        presetKitService.registerObserverAsync(presetKitObserver)
        presetTuningService.registerObserverAsync(persistencyObserver)
    }

    // region active
    /**
     * Set the given [newValue] to the active preset.
     */
    private fun setActive(newValue: PresetImpl?) {
        if (activePreset != newValue) {
            // Throws IllegalArgumentException for a non-null preset that cannot be activated.
            // updateActive checks canActivate first, so that path never throws here.
            require(newValue == null || newValue.canActivate)
            // The old preset is cleared before the new one is set, so at most one preset is ever
            // flagged active.
            activePreset?.setActive(false)
            newValue?.setActive(true)
            activePreset = newValue
            notifierToken.notify(PresetKitFeatureTrackableProperty.Active)
        }
    }
    // endregion

    // region presets
    /**
     * Set the given [newValue] to to the preset kits list.
     */
    private fun setPresets(newValue: List<PresetImpl>) {
        // Compares by identity, not content. updatePresets always builds a fresh list, so every
        // list update notifies Presets, even when the contents are equal.
        if (presetList !== newValue) {
            presetList = newValue
            notifierToken.notify(PresetKitFeatureTrackableProperty.Presets)
        }
    }
    // endregion


    /**
     * Stop listening for preset kit events [presetKitObserver] and preset tuning events ([persistencyObserver]).
     */
    private fun unregisterObservers() {
        presetKitService.unregisterObserverAsync(presetKitObserver)
        presetTuningService.unregisterObserverAsync(persistencyObserver)
    }


    /**
     * Update the active state from the preset matching the given [presetId].
     */
    internal fun updateActive(presetId: Int) {
        val preset = presets.firstOrNull { it.id == presetId }
        // An id that matches no preset, or a preset that cannot be activated, leaves the active
        // preset unchanged. Re-reporting the current id does not notify the bus again.
        if (preset?.canActivate == true && (activePreset == null || presetId != activePreset?.id)) {
            setActive(preset)
            presetBus.notifyActivePresetChanged()
        }
    }

    /**
     * Update the values of the [PresetImpl] to which the given [preset] matches.
     * @throws IllegalArgumentException if the given preset is null.
     */
    internal fun updatePreset(preset: Preset?) {
        // Throws IllegalArgumentException when preset is null.
        require(preset != null)

        // A preset whose id is not in the list is only logged, not added.
        val selectedPreset = presets.firstOrNull { it.id == preset.id }

        if(selectedPreset != null) {
            selectedPreset.update(preset)
        } else {
            appLogger.logMessage(MessageSeverity.WARNING, "RemoteControl", "updatePreset", 0,
                "Cannot update the preset because the presetKit list is empty")
        }

    }

    /**
     * Update the preset list from the given [newPresets] and [userActivatablePresetIds].
     */
    internal fun updatePresets(
        newPresets: List<Preset>,
        userActivatablePresetIds: List<Int>
    ) {

        // Add new presets or update them if they already exist.
        val updatedPresets = newPresets.map { preset ->
            val presetImpl = presets.firstOrNull { it.id == preset.id }
            // Existing PresetImpl instances are reused and updated in place, so references already
            // handed out stay valid. Only unknown ids get a new instance, bound to presetBus.
            val updatedPreset = if (presetImpl == null) {
                presetFactory.create(preset, deviceInfo, applicableSides, presetBus)
            } else {
                presetImpl.update(preset)
                // Existing presets are also given the current sides, which may have changed since
                // they were created.
                presetImpl.update(applicableSides)
                presetImpl
            }
            // A preset is activatable when its id is in the user-activatable list. When there are
            // no applicable sides, every preset is activatable.
            updatedPreset.canActivate = userActivatablePresetIds.contains(preset.id) || applicableSides.isEmpty()
            updatedPreset
        }

        // Remove all absent presets that we don't need anymore.
        val presetsToRemove = presets.filter { p -> !updatedPresets.any { it.id == p.id } }
        presetsToRemove.forEach { it.unregisterFromPresetBus() }
        setPresets(updatedPresets)
    }

    /**
     * Check if the connected devices can receive the settings from this Feature.
     *
     * @return connectedDevicesSupportSynchronization
     */
    override fun connectedDevicesSupportSynchronization(): Boolean {
        return presetKitService.connectedDevicesSupportSynchronization()
    }

    /**
     * Getter for the custom presets of the preset kit
     */
    override val customPresets: List<CustomPreset>
        get() {
            return presets.filterIsInstance<CustomPreset>()
        }

    /**
     * Getter for the factory presets of the preset kit
     */
    override val factoryPresets: List<FactoryPreset>
        get() {
            return presets.filterIsInstance<FactoryPreset>()
        }

    /**
     * Getter for the fitted presets of the preset kit
     */
    override val fittedPresets: List<FittedPreset>
        get() {
            return presets.filterIsInstance<FittedPreset>()
        }


    /**
     * Reset all presets from the connected devices.
     */
    override fun resetAllPresetsFromConnectedDevices(onCompleteListener: (error: TuningDeviceSyncWriteError?) -> Unit) {
        // Replaces any previously stored listener, so only the latest caller is notified. The
        // listener is not cleared after it runs, so it is called again on every later completion
        // event until replaced.
        persistencyObserver.onResetAllPresetsFromConnectedDevicesCallback = onCompleteListener
        presetTuningService.resetAllPresetsFromConnectedDevices()
    }


    /**
     * Synchronize the tunings from the connected devices.
     */
    override fun synchronizeFromConnectedDevices(onCompleteListener: (error: TuningDeviceSyncReadError?) -> Unit
    ) {
        // Same single-listener rule as resetAllPresetsFromConnectedDevices.
        persistencyObserver.onSynchronizeFromConnectedDevicesCallback = onCompleteListener
        presetTuningService.synchronizeFromConnectedDevices()
    }


    /**
     * Synchronize the tunings to the connected devices.
     */
    override fun synchronizeToConnectedDevices(onCompleteListener: (error: TuningDeviceSyncWriteError?) -> Unit) {
        // Same single-listener rule as resetAllPresetsFromConnectedDevices.
        persistencyObserver.onSynchronizeToConnectedDevicesCallback = onCompleteListener
        presetTuningService.synchronizeToConnectedDevices()
    }

    /**
     *  Clear all fields during the tear down step
     */
    fun tearDown() {
        // Any running adjustment is stopped before the active preset is cleared, while it can
        // still be reached through active.
        if (active?.adjustmentState?.isStarted == true) {
            active?.stopAdjustment()
        }
        // setActive(null) also marks the old active preset inactive.
        setActive(null)
        setPresets(arrayListOf())
        applicableSides = arrayListOf()
        // Observers are unregistered last, after all state is cleared.
        unregisterObservers()
    }




    /**
     * Preset Kit Observer implementation
     */
    inner class PresetKitObserverInt : PresetKitObserver {
         /**
          * Triggered when the active preset has changed
          */
        override fun activePresetChanged(preset: Preset?) {
            // Every service callback is posted to handler. All preset state is then changed on the
            // handler's thread, in the order the callbacks arrive.
            handler.post {
                updateActive(preset?.id ?: -1)
            }

        }
        /**
         * Triggered when the content of a preset has changed (active or not).
         */
        override fun presetContentChanged(preset: Preset) {
            handler.post {
                updatePreset(preset)
            }

        }
        /**
         * Triggered when the preset list changes.
         */
        override fun presetListChanged(
            presets: ArrayList<Preset>,
            userActivatablePresetIds: ArrayList<Int>
        ) {
            handler.post {
                // The incoming ArrayList is copied, so the stored state does not share it with the
                // service.
                updatePresets(presets.toList(), userActivatablePresetIds)
            }

        }
    }

    /**
     * Persistency Observer Implementation
     */
    inner class PersistencyObserverHandler : PersistencyObserver {

        /*
           Temporary Callback for the Synchronize From Connected Devices method.
       */
        var onSynchronizeFromConnectedDevicesCallback:
                    (error: TuningDeviceSyncReadError?) -> Unit = {}

        /*
            Temporary Callback for the Synchronize To Connected Devices  method.
        */
        var onSynchronizeToConnectedDevicesCallback:
                     (error: TuningDeviceSyncWriteError?) -> Unit = {}

        /*
            Temporary Callback for the Reset All Presets From Connected Devices method.
        */
        var onResetAllPresetsFromConnectedDevicesCallback:
                    (error: TuningDeviceSyncWriteError?) -> Unit = {}

        /*
            Lambda Completion expression for reset all preset from connected devices operation.
         */
        override fun onResetAllPresetsFromConnectedDevices(error: TuningDeviceSyncWriteError?) {
            onResetAllPresetsFromConnectedDevicesCallback(error)
        }

        /*
            Lambda Completion expression for tuning synchronize FROM connected devices operation.
         */
        override fun onSynchronizeFromConnectedDevices(error: TuningDeviceSyncReadError?) {
            onSynchronizeFromConnectedDevicesCallback(error)
        }

        /*
            Lambda Completion expression for tuning synchronize TO connected devices operation.
         */
        override fun onSynchronizeToConnectedDevices(error: TuningDeviceSyncWriteError?) {
            onSynchronizeToConnectedDevicesCallback(error)
        }
    }
}
