/*
 * Exposes whether the associated preset can be deleted and forwards delete and rename requests to
 * the PresetKitService. canDelete is refreshed from a Preset through update(preset) and fires a
 * Unit notification on propertyChanged when it changes. delete and update(name) only send
 * asynchronous service requests and do not change local state.
 */
package com.galvemex.remotecontrol.implementation.features.presetKit.presetFeatures

import com.galvemex.remotecontrol.Preset
import com.galvemex.remotecontrol.PresetKitService
import com.galvemex.remotecontrol.implementation.features.presetKit.PresetImpl
import com.galvemex.remotecontrol.interfacemodel.common.EventNotifierToken
import com.galvemex.remotecontrol.interfacemodel.common.RecurringEvent
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures.PresetCustomizationFeature
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class PresetCustomizationFeatureImpl(
    presetKitService: PresetKitService, associatedPreset: PresetImpl, canDelete: Boolean)
    : PresetCustomizationFeature {
    internal var notifierToken = EventNotifierToken<Unit>()

    override var propertyChanged = RecurringEvent(notifierToken)

    /**
     * Only a real change fires the notification, so refreshing with the same value stays silent.
     */
    override var canDelete: Boolean by object : ObservableProperty<Boolean>(canDelete) {
        override fun beforeChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean): Boolean =
            oldValue != newValue

        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            notifierToken.notify()
        }
    }

    private var associatedPreset: PresetImpl? = associatedPreset

    private var presetKitService: PresetKitService? = presetKitService

    fun update(preset: Preset) {
        canDelete = preset.canBeDeleted
    }

    override fun delete() {
        // Nothing is sent when canDelete is false or the preset id is null, and canDelete itself
        // changes only through update(preset).
        if (canDelete) associatedPreset?.id?.let { presetKitService?.removePresetAsync(it, null) }
    }

    /**
     * This overload renames through the service, using the active levels, while update(preset)
     * only refreshes canDelete.
     */
    override fun update(name: String) {
        associatedPreset?.id?.let { presetKitService?.updateActiveCustomPresetFromActiveLevelsAsync(it, name, null) }
    }
}
