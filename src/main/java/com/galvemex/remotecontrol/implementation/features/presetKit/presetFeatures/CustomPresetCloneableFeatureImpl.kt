/*
 * Forwards custom preset actions for one preset id to a PresetKitService. Apart from the service
 * and the id it keeps no state, so copy gives an equivalent object that shares the same service.
 */
package com.galvemex.remotecontrol.implementation.features.presetKit.presetFeatures

import com.galvemex.remotecontrol.CallCompletedCallback
import com.galvemex.remotecontrol.PresetKitService
import com.galvemex.remotecontrol.interfacemodel.common.OneTimeEvent
import com.galvemex.remotecontrol.interfacemodel.features.common.Copyable
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures.CustomPresetCloneableFeature

internal class CustomPresetCloneableFeatureImpl (
    private val presetKitService: PresetKitService,
    private val idOfAssociatedPreset: Int,
) : CustomPresetCloneableFeature, Copyable<CustomPresetCloneableFeatureImpl> {
    /**
     * Null means this feature exposes no change event.
     */
    override val propertyChanged: OneTimeEvent<Unit>? = null

    override fun cancelCustomPresetChange() {
        presetKitService.cancelCustomPresetChange()
    }

    override fun cloneAsCustomPreset(name: String, onComplete: () -> Unit) {
        // Both callback arguments are ignored, so onComplete runs whenever the callback is
        // invoked, whatever the outcome.
        presetKitService.addCustomPresetBasedOnActivePresetAsync(idOfAssociatedPreset, name, true, CallCompletedCallback { _, _ -> onComplete() })
    }

    override fun copy(): CustomPresetCloneableFeatureImpl {
        return CustomPresetCloneableFeatureImpl(
            presetKitService = presetKitService,
            idOfAssociatedPreset = idOfAssociatedPreset,
        )
    }

    override fun enterCustomPresetChange() {
        presetKitService.enterCustomPresetChange()
    }
}
