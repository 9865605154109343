package com.galvemex.remotecontrol.interfacemodel.features.presetkit

import com.galvemex.remotecontrol.interfacemodel.common.RecurringEvent
import com.galvemex.remotecontrol.interfacemodel.features.Feature

/** The presets of the devices and the active one. */
interface PresetKitFeature : Feature<PresetKitFeatureTrackableProperty, RecurringEvent<PresetKitFeatureTrackableProperty>> {
    val presets: List<Preset>
    val active: Preset?
    /** Ids of the presets the program button of the devices steps through, in that order. */
    val toggleSequenceOrdering: List<Int>
    val customPresetInToggle: Preset?
    val deletablePresetsOnExceedingBaseProgramLimit: List<Int>
    val deletablePresetsOnExceedingCustomPresetLimit: List<Int>

    /**
     * Stores the adjusted active preset under [originalActiveCustomPresetName] after deleting the
     * custom presets [updatedCustomPresetIds] (renamed to [updatedCustomPresetNames]).
     */
    fun processMultipleCustomPresetsAsync(
        updatedCustomPresetIds: List<Int>,
        updatedCustomPresetNames: List<String>,
        originalActiveCustomPresetName: String?,
        onComplete: () -> Unit,
    )
}
