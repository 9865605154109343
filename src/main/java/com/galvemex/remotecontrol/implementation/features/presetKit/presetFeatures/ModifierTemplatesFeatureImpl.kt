/*
 * Keeps the two modifier templates a preset offers and which one, if any, is selected, and
 * rebuilds both from a Preset through update. Both properties report changes through one shared
 * notifierToken, which also backs propertyChanged. deselect only asks the TuningService to clear
 * the selection, and the local state changes when a later update brings the new preset. copy
 * creates an instance with the same service and copies over the current state.
 */
package com.galvemex.remotecontrol.implementation.features.presetKit.presetFeatures

import com.galvemex.remotecontrol.ModifierTemplateSelection
import com.galvemex.remotecontrol.ModifierTemplateSet
import com.galvemex.remotecontrol.Preset
import com.galvemex.remotecontrol.TuningService
import com.galvemex.remotecontrol.interfacemodel.features.ModifierTemplateIdentifier
import com.galvemex.remotecontrol.interfacemodel.common.EventNotifierToken
import com.galvemex.remotecontrol.interfacemodel.common.RecurringEvent
import com.galvemex.remotecontrol.interfacemodel.features.common.Copyable
import com.galvemex.remotecontrol.interfacemodel.features.common.Updatable
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures.ModifierTemplatesFeature
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures.ModifierTemplatesFeatureTrackableProperty
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class ModifierTemplatesFeatureImpl : ModifierTemplatesFeature, Updatable<Preset>,
    Copyable<ModifierTemplatesFeatureImpl> {
    /**
     * Both observable properties notify through this token, so subscribers to propertyChanged see
     * AvailableTemplates and SelectedTemplate changes.
     */
    internal var notifierToken = EventNotifierToken<ModifierTemplatesFeatureTrackableProperty>()

    override var propertyChanged = RecurringEvent(notifierToken)

    /** Listeners are notified on every assignment, even when the same list is set again. */
    override var availableTemplates: List<ModifierTemplateImpl> = emptyList()
        private set(value) {
            // This compares references: a different list instance is stored even if its contents
            // are equal, and the same instance is left alone, yet the notify below still runs.
            if (field !== value) field = value
            notifierToken.notify(ModifierTemplatesFeatureTrackableProperty.AvailableTemplates)
        }

    private val tuningService: TuningService

    /**
     * beforeChange compares with equals, so assigning a template equal to the current one is
     * dropped and sends no SelectedTemplate notification.
     */
    override var selectedTemplate: ModifierTemplateImpl? by object : ObservableProperty<ModifierTemplateImpl?>(null) {
        override fun beforeChange(property: KProperty<*>, oldValue: ModifierTemplateImpl?, newValue: ModifierTemplateImpl?): Boolean =
            oldValue != newValue

        override fun afterChange(property: KProperty<*>, oldValue: ModifierTemplateImpl?, newValue: ModifierTemplateImpl?) {
            notifierToken.notify(ModifierTemplatesFeatureTrackableProperty.SelectedTemplate)
        }
    }

    internal constructor(tuningService: TuningService) {
        this.tuningService = tuningService
    }

    /**
     * tuningService must be set before update(preset), because rebuilding the templates passes it
     * into each ModifierTemplateImpl.
     */
    internal constructor(tuningService: TuningService, preset: Preset) {
        this.tuningService = tuningService
        update(preset)
    }

    private fun updateAvailableTemplates(templateSet: ModifierTemplateSet?) {
        // A non-null set yields exactly two entries, A then B; a null set yields an empty list,
        // and assigning that list still notifies.
        val availableTemplatesTmp = if (templateSet != null) {
            listOf(
                ModifierTemplateImpl(tuningService, ModifierTemplateIdentifier.A, templateSet.modifierTemplateIdA),
                ModifierTemplateImpl(tuningService, ModifierTemplateIdentifier.B, templateSet.modifierTemplateIdB))
        }
        else {
            ArrayList<ModifierTemplateImpl>()
        }
        availableTemplates = availableTemplatesTmp
    }

    private fun updateSelectedTemplate(selection: ModifierTemplateSelection) {
        selectedTemplate = when (selection) {
            // first throws NoSuchElementException when no entry matches, so selection A or B needs
            // a non-null template set in the same preset.
            ModifierTemplateSelection.A -> availableTemplates.first { it.id == ModifierTemplateIdentifier.A }
            ModifierTemplateSelection.B -> availableTemplates.first { it.id == ModifierTemplateIdentifier.B }
            ModifierTemplateSelection.NONE -> null
        }
    }

    override fun deselect() {
        // This only sends the request, and selectedTemplate keeps its value until a later
        // update(preset) reports NONE.
        tuningService.selectModifierTemplateAsync(ModifierTemplateSelection.NONE)
    }

    override fun update(from: Preset) {
        // The selection is looked up in the list built just before it, so swapping these two calls
        // would search the previous preset's templates.
        updateAvailableTemplates(from.availableModifierTemplates)
        updateSelectedTemplate(from.selectedModifierTemplate)
    }

    override fun copy(): ModifierTemplatesFeatureImpl =
            ModifierTemplatesFeatureImpl(tuningService).apply {
        availableTemplates = this@ModifierTemplatesFeatureImpl.availableTemplates
        selectedTemplate = this@ModifierTemplatesFeatureImpl.selectedTemplate?.copy()
    }
}
