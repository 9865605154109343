package com.galvemex.remotecontrol.interfacemodel.features.presetkit

import com.galvemex.remotecontrol.interfacemodel.Cascadeable
import com.galvemex.remotecontrol.interfacemodel.common.RecurringEvent
import com.galvemex.remotecontrol.interfacemodel.common.RemoteControlErrorCode
import com.galvemex.remotecontrol.interfacemodel.features.common.Applicable
import com.galvemex.remotecontrol.interfacemodel.features.common.Resettable
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures.AutomatFeature
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures.CombinedModifierFeature
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures.CustomPresetCloneableFeature
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures.IndividualModifierFeature
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures.Level
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures.ModifierTemplatesFeature
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures.Mute
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures.PresetCustomizationFeature

/**
 * A preset (hearing program) of the preset kit. The modifiers of the active preset change what the
 * devices play: setting the value of a level of [vcVolume] or the muted flag of [mute] is sent to the
 * devices. The fine tuning modifiers ([volume] .. [focus]) are sent only while an adjustment session
 * is STARTED.
 */
interface Preset : Cascadeable<PresetTrackableProperty, RecurringEvent<PresetTrackableProperty>>, Resettable, Applicable {
    val id: Int
    val displayName: PresetName?
    val originalName: PresetName
    val baseProgramType: ProgramType
    /** Which instance of its program type this preset is, when the devices hold several. */
    val instanceKey: Int
    /** Whether the user can switch to this preset: it is in the devices' toggle sequence. */
    val canActivate: Boolean
    val streamingSourceType: StreamingSourceType?
    val isActive: Boolean

    /** This preset while it is still in the kit, null once the kit dropped it. */
    fun present(): Preset?

    /** Makes this preset the active one of the devices. */
    fun activate(isPreemptive: Boolean)

    fun rename(name: String, onComplete: (success: Boolean, error: RemoteControlErrorCode?) -> Unit)

    val vcVolume: IndividualModifierFeature<out Level, Unit>?
    val mute: IndividualModifierFeature<out Mute, Unit>?
    val ambientBalance: CombinedModifierFeature<out Level, Unit>?
    val tinnitusNoiser: CombinedModifierFeature<out Level, Unit>?

    val adjustmentState: AdjustmentState?
    val adjustmentBaseProgramType: ProgramType?
    val canStartAdjustment: Boolean
    fun startAdjustment()
    fun stopAdjustment(state: AdjustmentState, onComplete: (() -> Unit)? = null)

    val volume: IndividualModifierFeature<out Level, Unit>?
    val bass: IndividualModifierFeature<out Level, Unit>?
    val middle: IndividualModifierFeature<out Level, Unit>?
    val treble: IndividualModifierFeature<out Level, Unit>?
    val softLoudSounds: IndividualModifierFeature<out Level, Unit>?
    val noiseReduction: IndividualModifierFeature<out Level, Unit>?
    val focus: IndividualModifierFeature<out Level, Unit>?

    val automat: AutomatFeature?
    val modifierTemplates: ModifierTemplatesFeature?
    val customPresetCloneable: CustomPresetCloneableFeature?
}

/** A preset the audiologist fitted. */
interface FittedPreset : Preset

/** A predefined preset of the device. */
interface FactoryPreset : Preset

/** A preset the user saved. */
interface CustomPreset : Preset {
    val presetCustomization: PresetCustomizationFeature?
}
