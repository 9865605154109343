/*
 * Refreshes a feature from a preset's modifier feature whenever the tracked resetting feature
 * changes, always pairing it with the preset captured at construction.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.mobilesdk.services.common.internal.FeatureImpl
import com.galvemex.remotecontrol.interfacemodel.RegistrationCascade
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.Preset
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures.ModifierFeature

/**
 * Updates the feature from the modifier feature of the cascade and the preset.
 */
internal class RecurringResettingFeatureHandler(
    private val feature: FeatureImpl,
    private val preset: Preset
) : (RegistrationCascade<*, *>, Set<*>) -> Unit {

    /**
     * The target is cast to ModifierFeature, so any other target type throws ClassCastException,
     * and the changed properties are ignored.
     */
    override fun invoke(
        resettingFeatureCascade: RegistrationCascade<*, *>,
        properties: Set<*>
    ) = feature.update(resettingFeatureCascade.target as ModifierFeature, preset)
}
