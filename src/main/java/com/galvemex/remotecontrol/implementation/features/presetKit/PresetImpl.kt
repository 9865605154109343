/*
 * Builds the interface-model preset and its modifier features from a core preset, and keeps them
 * current through update. Modifier features report their changes on a private event; this class
 * answers value changes by sending the differing values to the devices and compares them against
 * deviceValues, a per-side record of what the devices reported. update sets updatingFromDevice so
 * that values written from a report are not sent back. The adjustment session runs through a
 * TuningObserver whose callbacks, like every service callback here, are posted to the handler
 * before they touch state. canStartAdjustment changes are announced through
 * withCanStartAdjustmentTracked, which every setter of its inputs goes through.
 */
package com.galvemex.remotecontrol.implementation.features.presetKit

import android.os.Handler
import com.galvemex.remotecontrol.AdjustmentStoppedReason
import com.galvemex.remotecontrol.CallCompletedCallback
import com.galvemex.remotecontrol.Level as RCLevel
import com.galvemex.remotecontrol.Modifiers
import com.galvemex.remotecontrol.ModifierValues
import com.galvemex.remotecontrol.Preset as RCPreset
import com.galvemex.remotecontrol.PresetKitService
import com.galvemex.remotecontrol.PresetType
import com.galvemex.remotecontrol.ProgramType as RCProgramType
import com.galvemex.remotecontrol.Side
import com.galvemex.remotecontrol.Tristate
import com.galvemex.remotecontrol.TuningObserver
import com.galvemex.remotecontrol.TuningService
import com.galvemex.remotecontrol.gluehelper.deglued
import com.galvemex.remotecontrol.gluehelper.glued
import com.galvemex.remotecontrol.implementation.features.presetKit.common.doOnNotEqual
import com.galvemex.remotecontrol.implementation.features.presetKit.presetFeatures.AutomatFeatureImpl
import com.galvemex.remotecontrol.implementation.features.presetKit.presetFeatures.CustomPresetCloneableFeatureImpl
import com.galvemex.remotecontrol.implementation.features.presetKit.presetFeatures.LevelImpl
import com.galvemex.remotecontrol.implementation.features.presetKit.presetFeatures.ModifierFeatureImpl
import com.galvemex.remotecontrol.implementation.features.presetKit.presetFeatures.ModifierFeatureImpl.CombinedModifierFeatureImpl
import com.galvemex.remotecontrol.implementation.features.presetKit.presetFeatures.ModifierFeatureImpl.IndividualModifierFeatureImpl
import com.galvemex.remotecontrol.implementation.features.presetKit.presetFeatures.ModifierTemplatesFeatureImpl
import com.galvemex.remotecontrol.implementation.features.presetKit.presetFeatures.PresetCustomizationFeatureImpl
import com.galvemex.remotecontrol.implementation.features.presetKit.presetFeatures.featureTypes.MuteState
import com.galvemex.remotecontrol.implementation.remotecontrol.PreemptiveCallCompletedCallbackImpl
import com.galvemex.remotecontrol.interfacemodel.common.EventNotifierToken
import com.galvemex.remotecontrol.interfacemodel.common.RecurringEvent
import com.galvemex.remotecontrol.interfacemodel.common.RemoteControlErrorCode
import com.galvemex.remotecontrol.interfacemodel.common.SideRelated
import com.galvemex.remotecontrol.interfacemodel.features.common.Updatable
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.AdjustmentState
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.CustomPreset
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.FactoryPreset
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.FittedPreset
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.Preset
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.PresetName
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.PresetTrackableProperty
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.ProgramType
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.StreamingSourceType

/**
 * A preset of the kit, kept up to date from the presets the core reports ([update]). Changing a
 * modifier of the active preset sends the changed values to the devices: the basic modifiers (VC
 * volume, mute, ambient balance, tinnitus noiser) at any time, the fine tuning ones only while an
 * adjustment session is STARTED. Values are sent per side with
 * [TuningService.setAndActivateModifierValuesAsync], the target mask holding bit 0 for the left and
 * bit 1 for the right device; only values that differ from what the devices last reported go out.
 */
internal open class PresetImpl(
    protected val presetKitService: PresetKitService,
    private val tuningService: TuningService,
    private val handler: Handler,
    preset: RCPreset,
    applicableSides: List<Side>,
    enableAdjustment: Boolean,
) : Preset, Updatable<RCPreset> {

    /** What happened to a modifier feature of this preset; raised by the features themselves. */
    enum class InternalModifierFeatureTrackableProperty { VALUE_CHANGED, SUB_VALUE_CHANGED, RESET_TO_REFERENCE, UPDATED_REFERENCE }

    /**
     * The public event; its payload names which PresetTrackableProperty changed.
     */
    private val notifierToken = EventNotifierToken<PresetTrackableProperty>()
    override val propertyChanged = RecurringEvent(notifierToken)

    /**
     * The private event, handed to every modifier feature created here and subscribed to only by
     * internalHandlerToken.
     */
    private val internalNotifierToken = EventNotifierToken<InternalModifierFeatureTrackableProperty>()
    private val internalPropertyChanged = RecurringEvent(internalNotifierToken)

    /**
     * Makes a doOnNotEqual delegate whose callback raises the given property on the public event.
     */
    private fun <T> notifying(initialValue: T, property: PresetTrackableProperty) =
        doOnNotEqual(initialValue) { notifierToken.notify(property) }

    override var id: Int by notifying(preset.id, PresetTrackableProperty.ID)
    /**
     * displayNameOf falls back to the original name, so this starts with a name even when the user
     * gave none.
     */
    override var displayName: PresetName? by notifying(displayNameOf(preset), PresetTrackableProperty.DISPLAY_NAME)
    override var originalName: PresetName by notifying(originalNameOf(preset), PresetTrackableProperty.ORIGINAL_NAME)
    /**
     * Unlike id and the names, these three are plain properties, so update changes them without
     * raising propertyChanged.
     */
    override var baseProgramType: ProgramType = preset.programInstanceKey?.programType?.deglued ?: ProgramType.UNDEFINED
    override var streamingSourceType: StreamingSourceType? = preset.streamingSourceInfo?.streamingSourceType?.unboxed?.deglued
    /**
     * 0 when the core preset has no program instance key.
     */
    override var instanceKey: Int = preset.programInstanceKey?.instanceKey?.toInt() ?: 0
    /** Set by the kit from the devices' toggle sequence. */
    override var canActivate: Boolean = true
    /**
     * null before any session and while a requested start is pending, STARTED during a session,
     * and the stop reason afterwards.
     */
    override var adjustmentState: AdjustmentState? by notifying(null, PresetTrackableProperty.ADJUSTMENT_STATE)
    override var adjustmentBaseProgramType: ProgramType? by notifying(null, PresetTrackableProperty.ADJUSTMENT_BASE_PROGRAM_TYPE)

    /** Set by the kit; only the active preset sends its modifiers to the devices. */
    override var isActive: Boolean = false
        set(value) = withCanStartAdjustmentTracked { field = value }

    /**
     * Routed through the tracker, so turning adjustment on or off can raise CAN_START_ADJUSTMENT.
     */
    var enableAdjustment: Boolean = enableAdjustment
        set(value) = withCanStartAdjustmentTracked { field = value }

    /**
     * A changed side list re-runs update on the last report, so levels of sides that were removed
     * vanish from the features and those of sides that were added appear.
     */
    var applicableSides: List<Side> = applicableSides
        set(value) {
            if (field == value) return
            field = value
            update(lastPreset)
        }

    /**
     * The last core preset given to the constructor or to update, kept for recomputing after
     * applicableSides changes.
     */
    private var lastPreset: RCPreset = preset
    /**
     * Cleared by removeFromKit; this stops sending, makes present return null and makes
     * canStartAdjustment false.
     */
    private var inKit = true
    /**
     * True only while update runs, so feature changes caused by a report are not sent back to the
     * devices.
     */
    private var updatingFromDevice = false
    /**
     * The last canStartAdjustment value that was announced, used to notify only on a real change.
     */
    private var canStartAdjustmentNotified = false
    /**
     * For each side, the modifier values the devices last reported or that were last sent. It is
     * rebuilt on every report and extended on every send.
     */
    private val deviceValues = mutableMapOf<Side, MutableMap<Modifiers, Double>>()

    /**
     * Individual and combined level features, keyed by modifier in insertion order; mute is kept
     * apart because its state type is MuteState.
     */
    private val levelFeatures = linkedMapOf<Modifiers, ModifierFeatureImpl<LevelImpl, RCLevel>>()
    private var muteFeature: IndividualModifierFeatureImpl<MuteState, RCLevel>? = null

    /**
     * Declared before init, so it is subscribed before updateModifiers creates the first features.
     * Every internal change raises HAS_RESETTABLE_CHANGES, but only value or sub-value changes
     * lead to a send.
     */
    private val internalHandlerToken = internalPropertyChanged.addRecurringHandler { changes ->
        if (InternalModifierFeatureTrackableProperty.VALUE_CHANGED in changes ||
            InternalModifierFeatureTrackableProperty.SUB_VALUE_CHANGED in changes) {
            sendModifierValues()
        }
        notifierToken.notify(PresetTrackableProperty.HAS_RESETTABLE_CHANGES)
    }

    final override val customPresetCloneable = CustomPresetCloneableFeatureImpl(presetKitService, preset.id)
    final override var automat: AutomatFeatureImpl? = null
        private set
    final override var modifierTemplates: ModifierTemplatesFeatureImpl? = null
        private set

    init {
        updateModifiers(preset)
        // The automat feature exists only for AUTO programs and is built from the dominant sound
        // type.
        if (preset.programInstanceKey?.programType == RCProgramType.AUTO) automat = AutomatFeatureImpl(preset.dominantSoundType.unboxed)
        if (preset.availableModifierTemplates != null) modifierTemplates = ModifierTemplatesFeatureImpl(tuningService, preset)
        // Records the starting value so nothing is announced for it; isActive is still false here,
        // so it starts as false.
        canStartAdjustmentNotified = canStartAdjustment
    }

    /**
     * Returns null when the modifier has no feature or holds a combined one; as? checks only the
     * class, not its type arguments.
     */
    @Suppress("UNCHECKED_CAST")
    private fun individual(modifier: Modifiers) = levelFeatures[modifier] as? IndividualModifierFeatureImpl<LevelImpl, RCLevel>

    @Suppress("UNCHECKED_CAST")
    private fun combined(modifier: Modifiers) = levelFeatures[modifier] as? CombinedModifierFeatureImpl<LevelImpl, RCLevel>

    /**
     * Each of these returns null when neither applicable side reports a level for that modifier.
     */
    override val vcVolume get() = individual(Modifiers.VC_VOLUME)
    override val mute get() = muteFeature
    override val ambientBalance get() = combined(Modifiers.AMBIENT_BALANCE)
    override val tinnitusNoiser get() = combined(Modifiers.TINNITUS_NOISER)
    override val volume get() = individual(Modifiers.VOLUME)
    override val bass get() = individual(Modifiers.BASS)
    override val middle get() = individual(Modifiers.MIDDLE)
    override val treble get() = individual(Modifiers.TREBLE)
    override val softLoudSounds get() = individual(Modifiers.SOFT_LOUD_SOUNDS)
    override val noiseReduction get() = individual(Modifiers.NOISE_REDUCTION)
    override val focus get() = individual(Modifiers.FOCUS)

    /**
     * Built anew on each read, with mute last when it exists.
     */
    private val allFeatures: List<ModifierFeatureImpl<*, *>> get() = levelFeatures.values + listOfNotNull(muteFeature)

    /**
     * For example, an active preset in the kit with adjustment enabled and a state of null or a
     * stop reason can start; once the state is STARTED, it cannot.
     */
    override val canStartAdjustment: Boolean
        get() = inKit && isActive && enableAdjustment && adjustmentState != AdjustmentState.STARTED

    /**
     * Runs the change first and then compares. Setting isActive from false to true on an enabled
     * preset in the kit raises CAN_START_ADJUSTMENT once, and setting it to true again raises
     * nothing.
     */
    private inline fun withCanStartAdjustmentTracked(change: () -> Unit) {
        change()
        if (canStartAdjustment != canStartAdjustmentNotified) {
            canStartAdjustmentNotified = canStartAdjustment
            notifierToken.notify(PresetTrackableProperty.CAN_START_ADJUSTMENT)
        }
    }

    // region modifiers

    private fun levelOf(preset: RCPreset, side: Side, modifier: Modifiers): RCLevel? {
        // A side outside applicableSides counts as having no level, so its features and
        // deviceValues entry stay empty and nothing is sent to it.
        if (side !in applicableSides) return null
        val levels = if (side == Side.LEFT) preset.leftModifierLevels else preset.rightModifierLevels
        return levels?.data?.get(modifier)
    }

    /**
     * First rebuilds deviceValues for both sides from the report, then creates, updates or removes
     * each level feature, then does the same for mute.
     */
    private fun updateModifiers(preset: RCPreset) {
        for (side in Side.values()) {
            // Every side's map is cleared, including sides that are not applicable; those stay
            // empty because levelOf returns null for them.
            val reported = deviceValues.getOrPut(side) { mutableMapOf() }
            reported.clear()
            Modifiers.values().forEach { m -> levelOf(preset, side, m)?.let { reported[m] = it.value } }
        }
        for (modifier in INDIVIDUAL_LEVELS) {
            val from = SideRelated.Individual(levelOf(preset, Side.LEFT, modifier), levelOf(preset, Side.RIGHT, modifier))
            val feature = individual(modifier)
            when {
                // A modifier that neither side reports loses its feature, and its getter then
                // returns null.
                from.lvalue == null && from.rvalue == null -> levelFeatures.remove(modifier)
                feature == null -> levelFeatures[modifier] =
                    IndividualModifierFeatureImpl(from, { LevelImpl(it) }, internalNotifierToken, internalPropertyChanged)
                else -> feature.update(from)
            }
        }
        for (modifier in COMBINED_LEVELS) {
            // The combined value is taken from the left device, and from the right only when the
            // left reports none.
            val level = levelOf(preset, Side.LEFT, modifier) ?: levelOf(preset, Side.RIGHT, modifier)
            val feature = combined(modifier)
            when {
                level == null -> levelFeatures.remove(modifier)
                feature == null -> levelFeatures[modifier] =
                    CombinedModifierFeatureImpl(SideRelated.Combined(level), { LevelImpl(it) }, internalNotifierToken, internalPropertyChanged)
                else -> feature.update(SideRelated.Combined(level))
            }
        }
        val mutes = SideRelated.Individual(levelOf(preset, Side.LEFT, Modifiers.MUTE), levelOf(preset, Side.RIGHT, Modifiers.MUTE))
        val mute = muteFeature
        // Mute follows the same rules as the individual levels: it is dropped when both sides are
        // missing, created when it is new, and updated otherwise.
        muteFeature = when {
            mutes.lvalue == null && mutes.rvalue == null -> null
            mute == null -> IndividualModifierFeatureImpl(mutes, { MuteState(it) }, internalNotifierToken, internalPropertyChanged)
            else -> mute.apply { update(mutes) }
        }
        // Outside an adjustment session what the devices report is the reference to reset to.
        if (adjustmentState != AdjustmentState.STARTED) allFeatures.forEach { it.updateReference() }
    }

    /** Sends the modifier values that differ from what the devices last reported. */
    private fun sendModifierValues() {
        // Nothing is sent while a report is being applied, while the preset is inactive, or after
        // it has left the kit.
        if (updatingFromDevice || !isActive || !inKit) return
        for (side in applicableSides) {
            val reported = deviceValues.getOrPut(side) { mutableMapOf() }
            val values = HashMap<Modifiers, Double>()
            levelFeatures.forEach { (modifier, feature) ->
                if (modifier !in BASIC_MODIFIERS && adjustmentState != AdjustmentState.STARTED) return@forEach
                // A feature without a value for this side contributes nothing.
                val value = feature.displayLevel.get(side)?.value ?: return@forEach
                // For example, if the left device reported VC_VOLUME 0.5 and the feature now shows
                // 0.6, only VC_VOLUME 0.6 goes to the left device; a value of 0.5 would be
                // skipped.
                if (reported[modifier] != value) values[modifier] = value
            }
            // Mute is compared with its djinniLevelValue and is sent regardless of session state.
            muteFeature?.displayLevel?.get(side)?.djinniLevelValue?.let { value ->
                if (reported[Modifiers.MUTE] != value) values[Modifiers.MUTE] = value
            }
            if (values.isEmpty()) continue
            // The record is updated before the asynchronous call, so a further change compares
            // against the sent values until the next report overwrites them.
            reported.putAll(values)
            // One call per side with changes, each addressed by that side's mask.
            tuningService.setAndActivateModifierValuesAsync(targetMask(side), ModifierValues(values), ModifierValues(HashMap()))
        }
    }

    /**
     * True when any modifier feature, mute included, reports changes against its reference.
     */
    override val hasResettableChanges: Boolean
        get() = allFeatures.any { it.hasResettableChanges }

    override fun resetChangesToReference() = allFeatures.forEach { it.resetChangesToReference() }

    override fun updateReference() = allFeatures.forEach { it.updateReference() }

    /** Keeps the values of the adjustment session in the devices. */
    override fun applyChanges() {
        // The reference moves to the current values only after a successful persist, on the
        // handler; after a failure the changes stay resettable.
        tuningService.persistActiveModifierValuesAsync(CallCompletedCallback { success, _ ->
            if (success) handler.post { updateReference() }
        })
    }

    // endregion

    override fun present(): Preset? = if (inKit) this else null

    override fun activate(isPreemptive: Boolean) {
        // isActive is not changed here; the kit sets it.
        presetKitService.activatePresetAsync(id, isPreemptive, PreemptiveCallCompletedCallbackImpl(handler, null, null))
    }

    override fun rename(name: String, onComplete: (success: Boolean, error: RemoteControlErrorCode?) -> Unit) {
        // Failure is always reported as INTERNAL_ERROR. The new name reaches displayName only when
        // a later update reports it.
        presetKitService.renamePresetAsync(id, name, CallCompletedCallback { success, _ ->
            handler.post { onComplete(success, if (success) null else RemoteControlErrorCode.INTERNAL_ERROR) }
        })
    }

    // region adjustment

    private val tuningObserver = object : TuningObserver {
        override fun adjustmentSessionStarted(adjustedPreset: RCPreset, adjustedProgramType: RCProgramType) {
            // The adjusted preset is applied and taken as the reference before the state becomes
            // STARTED; after that, reports no longer move the reference in updateModifiers.
            handler.post {
                adjustmentBaseProgramType = adjustedProgramType.deglued
                update(adjustedPreset)
                updateReference()
                withCanStartAdjustmentTracked { adjustmentState = AdjustmentState.STARTED }
            }
        }

        // During the session, the report updates the values, but the reference stays where the
        // session started.
        override fun adjustedSituationChanged(adjustedPreset: RCPreset, adjustedProgramType: RCProgramType) {
            handler.post {
                adjustmentBaseProgramType = adjustedProgramType.deglued
                update(adjustedPreset)
            }
        }

        override fun adjustmentSessionStopped(reason: AdjustmentStoppedReason) {
            handler.post { endAdjustment(reason.deglued) }
        }

        // Not used by this preset.
        override fun allPersistedModifiersEnabled(areAllPersistedModifiersEnabled: Tristate) = Unit

        override fun startAdjustmentSessionFailed(reason: AdjustmentStoppedReason) {
            handler.post { endAdjustment(reason.deglued) }
        }
    }

    /**
     * Acts only while a session runs or a start is pending. If stopAdjustment has already ended
     * the session with its own state, a later stop callback from the observer returns here,
     * keeping that state and skipping a second unregister.
     */
    private fun endAdjustment(state: AdjustmentState) {
        if (adjustmentState != AdjustmentState.STARTED && adjustmentState != null) return
        withCanStartAdjustmentTracked { adjustmentState = state }
        tuningService.unregisterTuningObserverAsync(tuningObserver, null)
    }

    /**
     * Setting the state to null marks the start as pending. The observer is registered before the
     * start request so that its callbacks are received.
     */
    override fun startAdjustment() {
        if (!canStartAdjustment) return
        withCanStartAdjustmentTracked { adjustmentState = null }
        tuningService.registerTuningObserverAsync(tuningObserver)
        tuningService.startAdjustmentSessionAsync(tuningObserver)
    }

    /** Ends the adjustment session; [state] is the reason the preset reports afterwards. */
    override fun stopAdjustment(state: AdjustmentState, onComplete: (() -> Unit)?) {
        // Without a running session, onComplete runs at once and nothing is sent; this includes a
        // start that is still pending.
        if (adjustmentState != AdjustmentState.STARTED) {
            onComplete?.invoke()
            return
        }
        // The outcome flag is ignored, so the session is ended locally whether the stop call
        // succeeded or failed.
        tuningService.stopAdjustmentSessionAsync(state.glued, CallCompletedCallback { _, _ ->
            handler.post {
                endAdjustment(state)
                onComplete?.invoke()
            }
        })
    }

    // endregion

    override fun update(from: RCPreset) {
        // Stored first, so an applicableSides change during or after this call recomputes from
        // this report.
        lastPreset = from
        updatingFromDevice = true
        // The finally clears the flag even when applying the report throws.
        try {
            id = from.id
            displayName = displayNameOf(from)
            originalName = originalNameOf(from)
            baseProgramType = from.programInstanceKey?.programType?.deglued ?: ProgramType.UNDEFINED
            streamingSourceType = from.streamingSourceInfo?.streamingSourceType?.unboxed?.deglued
            instanceKey = from.programInstanceKey?.instanceKey?.toInt() ?: 0
            updateModifiers(from)
            val programType = from.programInstanceKey?.programType
            // An AUTO preset keeps its existing automat and updates it; any other program type
            // drops it.
            automat = if (programType == RCProgramType.AUTO) {
                automat?.apply { update(from) } ?: AutomatFeatureImpl(from.dominantSoundType.unboxed)
            } else null
            // The templates feature is kept while the report offers templates and dropped when it
            // does not.
            modifierTemplates = if (from.availableModifierTemplates != null) {
                modifierTemplates?.apply { update(from) } ?: ModifierTemplatesFeatureImpl(tuningService, from)
            } else null
        } finally {
            updatingFromDevice = false
        }
    }

    /** Called by the kit when the core no longer reports this preset. */
    internal fun removeFromKit() {
        // After this, canStartAdjustment is false and, with the handler removed, feature changes
        // neither send values nor raise HAS_RESETTABLE_CHANGES.
        withCanStartAdjustmentTracked { inKit = false }
        internalHandlerToken.remove()
    }

    override fun toString() = "${javaClass.simpleName}(id=$id, name=$originalName, displayName=$displayName, active=$isActive)"

    companion object {
        /**
         * MUTE is listed here but is sent by its own block in sendModifierValues.
         */
        private val BASIC_MODIFIERS = setOf(Modifiers.VC_VOLUME, Modifiers.MUTE, Modifiers.AMBIENT_BALANCE, Modifiers.TINNITUS_NOISER)
        /**
         * Only modifiers in these lists and MUTE get features; any other reported modifier is
         * recorded in deviceValues but has no feature.
         */
        private val INDIVIDUAL_LEVELS = listOf(
            Modifiers.VC_VOLUME, Modifiers.VOLUME, Modifiers.BASS, Modifiers.MIDDLE, Modifiers.TREBLE,
            Modifiers.NOISE_REDUCTION, Modifiers.FOCUS, Modifiers.SOFT_LOUD_SOUNDS,
        )
        private val COMBINED_LEVELS = listOf(Modifiers.AMBIENT_BALANCE, Modifiers.TINNITUS_NOISER)

        /** Bit 0 addresses the left device, bit 1 the right one. */
        fun targetMask(side: Side): Int = 1 shl side.ordinal

        /**
         * A factory preset whose factory type is unknown is named like a custom preset from its
         * display name, or an empty name if it has none. Fitted presets are named by base program
         * type and streaming source instance number.
         */
        private fun originalNameOf(preset: RCPreset): PresetName = when (preset.presetType) {
            PresetType.FACTORY -> preset.factoryPresetType?.unboxed?.deglued?.let { PresetName.Factory(it) }
                ?: PresetName.Custom(preset.displayName.orEmpty())
            PresetType.CUSTOM -> PresetName.Custom(preset.displayName.orEmpty())
            else -> PresetName.Fitted(
                preset.programInstanceKey?.programType?.deglued ?: ProgramType.UNDEFINED,
                preset.streamingSourceInfo?.streamingSourceInstanceNr,
            )
        }

        /** A name the user gave the preset, else its original name. */
        private fun displayNameOf(preset: RCPreset): PresetName? =
            preset.displayName?.takeIf { it.isNotBlank() }?.let { PresetName.Custom(it) } ?: originalNameOf(preset)
    }
}

/**
 * Adds only the FittedPreset interface to the base behavior.
 */
internal class FittedPresetImpl(
    presetKitService: PresetKitService, tuningService: TuningService, handler: Handler, preset: RCPreset,
    applicableSides: List<Side>, enableAdjustment: Boolean,
) : PresetImpl(presetKitService, tuningService, handler, preset, applicableSides, enableAdjustment), FittedPreset

/**
 * Adds only the FactoryPreset interface to the base behavior.
 */
internal class FactoryPresetImpl(
    presetKitService: PresetKitService, tuningService: TuningService, handler: Handler, preset: RCPreset,
    applicableSides: List<Side>, enableAdjustment: Boolean,
) : PresetImpl(presetKitService, tuningService, handler, preset, applicableSides, enableAdjustment), FactoryPreset

/**
 * Keeps its own handler reference because the base class's handler is private.
 */
internal class CustomPresetImpl(
    presetKitService: PresetKitService, tuningService: TuningService, private val handler: Handler, preset: RCPreset,
    applicableSides: List<Side>, enableAdjustment: Boolean,
) : PresetImpl(presetKitService, tuningService, handler, preset, applicableSides, enableAdjustment), CustomPreset {
    /**
     * Built once from the construction-time preset's canBeDeleted value and then kept current by
     * update.
     */
    override val presetCustomization = PresetCustomizationFeatureImpl(presetKitService, this, preset.canBeDeleted)

    override fun update(from: RCPreset) {
        // The base fields and modifiers are brought up to date before the customization feature
        // sees the report.
        super.update(from)
        presetCustomization.update(from)
    }

    /** Stores the values of the adjustment session in this custom preset. */
    override fun applyChanges() {
        // Writes the active levels into this custom preset by id; the reference moves only on
        // success, on the handler.
        presetKitService.updateActiveCustomPresetFromActiveLevelsAsync(id, null, CallCompletedCallback { success, _ ->
            if (success) handler.post { updateReference() }
        })
    }
}
