/*
 * Publishes one level and its range for a modifier that acts on both sides at once. The level
 * comes from a combined modifier feature that featureOf picks from the preset. onUpdate stores the
 * feature and refreshes value and range, using the constructor defaults when there is no feature
 * or no level. setValue is wrapped in asyncCond with the handler. It writes the level, applies the
 * preset's changes, and calls onUpdate again so observers see the new state before success is
 * reported.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import android.os.Handler
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.Range
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.SideIndependentModifier
import com.galvemex.mobilesdk.services.common.internal.FeatureImpl
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.Preset
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures.CombinedModifierFeature
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures.Level

/**
 * A modifier with one level for both sides, taken from a combined modifier of the active preset.
 * Without a preset it shows [defaultValue] and [defaultRange].
 */
internal abstract class SideIndependentModifierImpl(
    handler: Handler,
    logger: Logger,
    private val defaultValue: Double,
    private val defaultRange: Range<Double>?,
) : FeatureImpl<CombinedModifierFeature<out Level, Unit>>(handler, logger), SideIndependentModifier<Double> {

    private var feature: CombinedModifierFeature<out Level, Unit>? = null

    override val value: Observable<Double> = Observable(defaultValue, handler, logger)

    /**
     * Without a default range, the range shrinks to the single point defaultValue, so the tinnitus
     * noiser subclass starts with a range from 0.0 to 0.0.
     */
    override val range: Observable<Range<Double>> = Observable(defaultRange ?: Range(defaultValue, defaultValue, 0), handler, logger)

    override fun onUpdate(feature: CombinedModifierFeature<out Level, Unit>?) {
        this.feature = feature
        val level = feature?.level?.value
        value.value = level?.value ?: defaultValue
        // Range fallback order is the level's own range, then defaultRange, then the one-point
        // range at defaultValue.
        range.value = level?.toRange() ?: defaultRange ?: Range(defaultValue, defaultValue, 0)
    }

    override fun setValue(value: Double, result: ((AsyncResult<Unit, SMError>) -> Unit)?) = asyncCond(handler) {
        val current = feature
        val currentPreset = preset
        // Writing needs both the held feature and the preset; with a null result callback, this
        // failure is not reported to the caller.
        if (current == null || currentPreset == null) {
            result?.invoke(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.Unavailable("Modifier not available."))))
            return@asyncCond
        }
        current.doWithNotificationsDelayed { modifier -> modifier.level.value.value = value }
        currentPreset.applyChanges()
        onUpdate(current)
        result?.invoke(AsyncResult.Success(Unit))
    }
}

internal class TinnitusNoiserModifierImpl(handler: Handler, logger: Logger) :
    SideIndependentModifierImpl(handler, logger, 0.0, null), com.galvemex.mobilesdk.services.remotecontrol.TinnitusNoiserModifier {
    override fun featureOf(preset: Preset) = preset.tinnitusNoiser
}
