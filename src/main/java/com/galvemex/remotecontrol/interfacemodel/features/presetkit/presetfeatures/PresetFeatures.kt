package com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures

import com.galvemex.remotecontrol.interfacemodel.common.OneTimeEvent
import com.galvemex.remotecontrol.interfacemodel.common.RecurringEvent
import com.galvemex.remotecontrol.interfacemodel.common.SideRelated
import com.galvemex.remotecontrol.interfacemodel.features.Feature
import com.galvemex.remotecontrol.interfacemodel.features.ModifierTemplateIdentifier
import com.galvemex.remotecontrol.interfacemodel.features.common.Resettable

/** Range of a level: [min]..[max] in [numSteps] steps. */
data class Range(val min: Double, val max: Double, val numSteps: Int) {
    val stepSize: Double get() = if (numSteps > 0) (max - min) / numSteps else max - min
}

/** A leveled value of a modifier; [value] is in the unit of the [range], [valueInSteps] in its steps. */
interface Level {
    val range: Range
    val nominalValue: Double
    var value: Double
    var valueInSteps: Double
}

/** The mute flag of one side. */
interface Mute {
    var muted: Boolean
}

/** A modifier of a preset: a value per side ([IndividualModifierFeature]) or one for both ([CombinedModifierFeature]). */
interface ModifierFeature<ValueType, P> : Feature<P, RecurringEvent<P>>, Resettable {
    val level: SideRelated<ValueType>
}

interface CombinedModifierFeature<ValueType, P> : ModifierFeature<ValueType, P> {
    override val level: SideRelated.Combined<ValueType>

    /** Runs [block] and announces its changes together afterwards. */
    fun doWithNotificationsDelayed(block: (CombinedModifierFeature<ValueType, P>) -> Unit)
}

interface IndividualModifierFeature<ValueType, P> : ModifierFeature<ValueType, P> {
    override val level: SideRelated.Individual<ValueType>

    /** Runs [block] and announces its changes together afterwards. */
    fun doWithNotificationsDelayed(block: (IndividualModifierFeature<ValueType, P>) -> Unit)
}

enum class SoundType {
    Undefined, Measure, SpQuiet, SpQuietRev, SpNoise, Noise, Music, Phone, Quiet, InCar, SpSmGrp, SpLrgGrp, CrosMute,
    CrosOmni, CrosBf, CrosBinBf,
}

/** The automatic program: the sound situation it froze on. */
interface AutomatFeature : Feature<Unit, RecurringEvent<Unit>> {
    val frozenSoundType: SoundType
}

/** Saving the (adjusted) preset as a new custom preset. */
interface CustomPresetCloneableFeature {
    val propertyChanged: OneTimeEvent<Unit>?
    fun enterCustomPresetChange()
    fun cancelCustomPresetChange()
    fun cloneAsCustomPreset(name: String, onComplete: () -> Unit = {})
}

interface ModifierTemplate {
    val id: ModifierTemplateIdentifier
    val symbolicName: String
    fun select()
}

enum class ModifierTemplatesFeatureTrackableProperty { AvailableTemplates, SelectedTemplate }

interface ModifierTemplatesFeature : Feature<ModifierTemplatesFeatureTrackableProperty, RecurringEvent<ModifierTemplatesFeatureTrackableProperty>> {
    val availableTemplates: List<ModifierTemplate>
    val selectedTemplate: ModifierTemplate?
    fun deselect()
}

/** Deleting and renaming a custom preset. */
interface PresetCustomizationFeature : Feature<Unit, RecurringEvent<Unit>> {
    val canDelete: Boolean
    fun delete()
    fun update(name: String)
}
