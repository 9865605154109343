/*
 * Keeps a local model of the device presets in step with the core's preset kit service. The
 * observer registered in init posts every report to the handler, which updates the list, the
 * active preset, the preset in the toggle, the toggle ordering and the two deletable-preset lists.
 * A list report rebuilds the list but keeps each existing object whose id and kind match, so that
 * object is updated rather than replaced; presets that drop out are removed from the kit. The
 * active and toggle presets are kept as ids and looked up in the current list after each change,
 * so a report that names a preset not yet listed takes effect once a list containing it arrives.
 * Each change is announced through notifierToken, which fires propertyChanged.
 */
package com.galvemex.remotecontrol.implementation.features.remotecontrol

import android.os.Handler
import com.galvemex.remotecontrol.AppLogger
import com.galvemex.remotecontrol.CallCompletedCallback
import com.galvemex.remotecontrol.MessageSeverity
import com.galvemex.remotecontrol.Preset as RCPreset
import com.galvemex.remotecontrol.PresetKitObserver
import com.galvemex.remotecontrol.PresetKitService
import com.galvemex.remotecontrol.PresetType
import com.galvemex.remotecontrol.Side
import com.galvemex.remotecontrol.implementation.features.presetKit.PresetFactory
import com.galvemex.remotecontrol.implementation.features.presetKit.PresetImpl
import com.galvemex.remotecontrol.interfacemodel.common.EventNotifierToken
import com.galvemex.remotecontrol.interfacemodel.common.RecurringEvent
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.AdjustmentState
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.CustomPreset
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.FactoryPreset
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.FittedPreset
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.PresetKitFeature
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.PresetKitFeatureTrackableProperty

/**
 * The presets of the devices as the core's preset kit service reports them. The reports arrive on
 * the core's thread and are applied on [handler]; existing presets are updated in place, so
 * references handed out stay valid while the preset exists.
 */
internal class PresetKitFeatureImpl(
    private val appLogger: AppLogger,
    private val presetKitService: PresetKitService,
    private val presetFactory: PresetFactory,
    enablePresetAdjustment: Boolean,
    private val handler: Handler,
    applicableSides: Collection<Side>,
) : PresetKitFeature {

    /**
     * The RecurringEvent constructor binds this token to the event, so notify calls on it reach
     * the handlers of propertyChanged.
     */
    private val notifierToken = EventNotifierToken<PresetKitFeatureTrackableProperty>()
    override val propertyChanged = RecurringEvent(notifierToken)

    override var presets: List<PresetImpl> = emptyList()
        private set
    override var active: PresetImpl? = null
        private set
    override var toggleSequenceOrdering: List<Int> = emptyList()
        private set
    override var customPresetInToggle: PresetImpl? = null
        private set
    override var deletablePresetsOnExceedingBaseProgramLimit: List<Int> = emptyList()
        private set
    override var deletablePresetsOnExceedingCustomPresetLimit: List<Int> = emptyList()
        private set

    /** The sides that can be tuned; when it changes every preset follows. */
    var applicableSides: List<Side> = applicableSides.toList()
        set(value) {
            // An equal list is ignored, so the presets are only touched when the set of sides
            // really changes.
            if (field == value) return
            field = value
            presets.forEach { it.applicableSides = value }
        }

    /**
     * Existing presets get the new value here; presets created later get the current value through
     * presetFactory.create in updatePresets.
     */
    var enablePresetAdjustment: Boolean = enablePresetAdjustment
        set(value) {
            if (field == value) return
            field = value
            presets.forEach { it.enableAdjustment = value }
        }

    /**
     * These hold the ids last reported by the core, separate from active and customPresetInToggle,
     * because the preset may not be in presets yet; updatePresets looks both up again in every new
     * list.
     */
    private var activePresetId: Int? = null
    private var customPresetInToggleId: Int? = null

    private val observer = object : PresetKitObserver {
        override fun activePresetChanged(preset: RCPreset?) {
            handler.post { updateActive(preset) }
        }

        override fun customPresetInToggleChanged(preset: RCPreset?) {
            // The id is stored before the lookup, so a preset missing from the list still becomes
            // the toggle preset once a later list contains it.
            handler.post {
                customPresetInToggleId = preset?.id
                preset?.let { updatePreset(it) }
                updateCustomPresetInToggle()
            }
        }

        override fun listOfDeletablePresetsOnExceedingBaseProgramLimitAvailable(presetIds: ArrayList<Int>) {
            handler.post {
                deletablePresetsOnExceedingBaseProgramLimit = presetIds.toList()
                // toList copies the reported ids, so later changes to the core's ArrayList do not
                // reach the stored list.
                notifierToken.notify(PresetKitFeatureTrackableProperty.DeletablePresetsOnExceedingBaseProgramLimit)
            }
        }

        override fun listOfDeletablePresetsOnExceedingCustomPresetLimitAvailable(presetIds: ArrayList<Int>) {
            handler.post {
                deletablePresetsOnExceedingCustomPresetLimit = presetIds.toList()
                notifierToken.notify(PresetKitFeatureTrackableProperty.DeletablePresetsOnExceedingCustomPresetLimit)
            }
        }

        override fun presetContentChanged(preset: RCPreset) {
            handler.post { updatePreset(preset) }
        }

        override fun presetListChanged(presets: ArrayList<RCPreset>, deletableCustomPresetIds: ArrayList<Int>) {
            // The copy is taken on the reporting thread, so the posted update works on a snapshot
            // of the report.
            val reported = presets.toList()
            handler.post { updatePresets(reported) }
        }

        override fun toggleSequenceOrderingChanged(ids: ArrayList<Int>) {
            handler.post {
                toggleSequenceOrdering = ids.toList()
                // Membership in the new ordering decides canActivate, so every preset is
                // re-evaluated before ToggleSequenceOrdering is announced.
                updateCanActivate()
                notifierToken.notify(PresetKitFeatureTrackableProperty.ToggleSequenceOrdering)
            }
        }
    }

    init {
        // The observer is registered before the requests below are sent.
        presetKitService.registerObserverAsync(observer)
        presetKitService.getPresetListAsync()
        presetKitService.getToggleSequenceOrderingAsync()
        presetKitService.getCustomPresetInToggleAsync()
        // The active preset is only requested when at least one side can be tuned.
        if (this.applicableSides.isNotEmpty()) presetKitService.getActivePresetAsync()
    }

    private fun updatePresets(reported: List<RCPreset>) {
        // For example, with presets [custom 3, factory 1] and a report [factory 1, fitted 3],
        // factory 1 is kept and updated. Id 3 has changed kind, so a new fitted preset is created
        // and the old custom 3 is removed below.
        val updated = reported.map { preset ->
            val existing = presets.firstOrNull { it.id == preset.id && it.isSameKindAs(preset) }
            existing?.apply { update(preset) }
                ?: presetFactory.create(preset, applicableSides, enablePresetAdjustment, handler)
        }
        // Comparison is by identity, so only objects that were not carried into the new list are
        // removed from the kit, before the list is replaced.
        presets.filter { old -> updated.none { it === old } }.forEach { it.removeFromKit() }
        presets = updated
        // canActivate is settled before Presets is announced, so handlers read consistent flags.
        updateCanActivate()
        notifierToken.notify(PresetKitFeatureTrackableProperty.Presets)
        // The active preset and the one in the toggle are looked up again in the new list.
        setActive(presets.firstOrNull { it.id == activePresetId })
        updateCustomPresetInToggle()
    }

    /** The presets the devices can switch to are those of their toggle sequence (all, before it is known). */
    private fun updateCanActivate() =
        presets.forEach { it.canActivate = toggleSequenceOrdering.isEmpty() || it.id in toggleSequenceOrdering }

    /**
     * Any reported type other than FACTORY or CUSTOM counts as fitted, so a preset whose type
     * changes gets a new object in updatePresets.
     */
    private fun PresetImpl.isSameKindAs(preset: RCPreset) = when (preset.presetType) {
        PresetType.FACTORY -> this is FactoryPreset
        PresetType.CUSTOM -> this is CustomPreset
        else -> this is FittedPreset
    }

    /**
     * Only presets already in the list are updated here. For an unknown id, a warning is logged
     * and the full list is requested instead, and its report creates the preset.
     */
    private fun updatePreset(preset: RCPreset) {
        val existing = presets.firstOrNull { it.id == preset.id }
        if (existing == null) {
            appLogger.logMessage(MessageSeverity.WARNING, TAG, "updatePreset: preset ${preset.id} is not in the kit, list requested.")
            presetKitService.getPresetListAsync()
            return
        }
        existing.update(preset)
    }

    private fun updateActive(preset: RCPreset?) {
        // The id is kept even when the lookup fails, so a later list can resolve it; a null report
        // clears the active preset.
        activePresetId = preset?.id
        preset?.let { updatePreset(it) }
        setActive(presets.firstOrNull { it.id == activePresetId })
    }

    private fun setActive(preset: PresetImpl?) {
        // For the same object, nothing changes and no Active notification is sent.
        if (active === preset) return
        // A running adjustment ends when another preset becomes active.
        active?.let { old ->
            if (old.adjustmentState == AdjustmentState.STARTED) old.stopAdjustment(AdjustmentState.STOPPED_ACTIVE_PRESET_CHANGED)
            old.isActive = false
        }
        // The old preset is cleared before the new one is flagged. Active is announced even when
        // the new value is null.
        preset?.isActive = true
        active = preset
        notifierToken.notify(PresetKitFeatureTrackableProperty.Active)
    }

    private fun updateCustomPresetInToggle() {
        val preset = presets.firstOrNull { it.id == customPresetInToggleId }
        // Comparison is by identity, so the event fires only when a different object, or none,
        // takes the toggle slot, not when its content changes.
        if (customPresetInToggle === preset) return
        customPresetInToggle = preset
        notifierToken.notify(PresetKitFeatureTrackableProperty.CustomPresetInToggle)
    }

    override fun processMultipleCustomPresetsAsync(
        updatedCustomPresetIds: List<Int>,
        updatedCustomPresetNames: List<String>,
        originalActiveCustomPresetName: String?,
        onComplete: () -> Unit,
    ) {
        // The ids and names are copied into ArrayLists for the service. The callback's arguments
        // are ignored and onComplete is posted to the handler, so it runs on the same thread as
        // the report updates.
        presetKitService.processMultipleCustomPresetsAsync(
            ArrayList(updatedCustomPresetIds),
            ArrayList(updatedCustomPresetNames),
            originalActiveCustomPresetName,
            CallCompletedCallback { _, _ -> handler.post(onComplete) },
        )
    }

    /** Stops listening to the core and empties the kit. */
    fun tearDown() {
        // An adjustment that is still running is stopped as a user request here, ahead of
        // setActive(null) below, which would stop a STARTED adjustment with
        // STOPPED_ACTIVE_PRESET_CHANGED instead.
        active?.let { if (it.adjustmentState == AdjustmentState.STARTED) it.stopAdjustment(AdjustmentState.STOPPED_USER_REQUEST) }
        presetKitService.unregisterObserverAsync(observer, null)
        presets.forEach { it.removeFromKit() }
        setActive(null)
        // The list is emptied after each preset was removed from the kit and active was cleared,
        // and then Presets is announced once.
        presets = emptyList()
        notifierToken.notify(PresetKitFeatureTrackableProperty.Presets)
    }

    override fun toString() = "PresetKitFeatureImpl(presets=$presets, active=$active)"

    private companion object {
        const val TAG = "PresetKitFeature"
    }
}
