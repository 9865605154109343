/*
 * Chooses the interface-model preset class for a core preset from its preset type, passing the
 * same six arguments to each. FACTORY and CUSTOM have dedicated classes, and every other type,
 * fitted presets included, falls through else to FittedPresetImpl.
 */
package com.galvemex.remotecontrol.implementation.features.presetKit

import android.os.Handler
import com.galvemex.remotecontrol.Preset
import com.galvemex.remotecontrol.PresetKitService
import com.galvemex.remotecontrol.PresetType
import com.galvemex.remotecontrol.Side
import com.galvemex.remotecontrol.TuningService

/** Makes the interface model's preset for a preset the core reports. */
internal interface PresetFactory {
    /**
     * The handler passed in is the one the created preset posts its callbacks and state changes
     * on.
     */
    fun create(preset: Preset, applicableSides: List<Side>, enableAdjustment: Boolean, handler: Handler): PresetImpl
}

/** Fitted, factory and custom presets of the core become [FittedPresetImpl], [FactoryPresetImpl] and [CustomPresetImpl]. */
internal class PresetFactoryImpl(
    private val presetKitService: PresetKitService,
    private val tuningService: TuningService,
) : PresetFactory {
    override fun create(preset: Preset, applicableSides: List<Side>, enableAdjustment: Boolean, handler: Handler): PresetImpl =
        when (preset.presetType) {
            PresetType.FACTORY -> FactoryPresetImpl(presetKitService, tuningService, handler, preset, applicableSides, enableAdjustment)
            PresetType.CUSTOM -> CustomPresetImpl(presetKitService, tuningService, handler, preset, applicableSides, enableAdjustment)
            else -> FittedPresetImpl(presetKitService, tuningService, handler, preset, applicableSides, enableAdjustment)
        }
}
