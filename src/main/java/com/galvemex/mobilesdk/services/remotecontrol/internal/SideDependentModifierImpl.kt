/*
 * Gives each per-side level modifier of the active preset a value observable, a range observable
 * and a way to write values back. Subclasses only choose which modifier of the preset featureOf
 * returns. The base class passes that modifier to onUpdate, which publishes the current values and
 * ranges. Writes edit the levels, apply the whole preset and then re-publish.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import android.os.Handler
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.Range
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SideRelatedPair
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.SideDependentModifier
import com.galvemex.mobilesdk.services.common.internal.FeatureImpl
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.Preset
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures.IndividualModifierFeature
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures.Level

/**
 * A modifier with one level per side, taken from a per-side modifier of the active preset. Values
 * are written to the preset's levels and applied by the remote control.
 */
internal abstract class SideDependentModifierImpl(
    handler: Handler,
    logger: Logger,
) : FeatureImpl<IndividualModifierFeature<out Level, Unit>>(handler, logger), SideDependentModifier<Double> {

    /**
     * Latest modifier from onUpdate. It is null when the active preset has none, which makes every
     * write fail as unavailable.
     */
    private var feature: IndividualModifierFeature<out Level, Unit>? = null

    /**
     * Both sides start null and stay null until a preset supplies the modifier.
     */
    override val value: Observable<SideRelatedPair<Double>> = Observable(SideRelatedPair(null, null), handler, logger)

    /**
     * Range per side, from the level's min, max and step count. It is null on a side whose level
     * is absent.
     */
    override val range: Observable<SideRelatedPair<Range<Double>>> = Observable(SideRelatedPair(null, null), handler, logger)

    override fun onUpdate(feature: IndividualModifierFeature<out Level, Unit>?) {
        this.feature = feature
        val level = feature?.level
        value.value = SideRelatedPair(level?.lvalue?.value, level?.rvalue?.value)
        range.value = SideRelatedPair(level?.lvalue?.toRange(), level?.rvalue?.toRange())
    }

    override fun setValue(value: SideRelatedPair<Double>, result: ((AsyncResult<Unit, SMError>) -> Unit)?) =
        write(value.left, value.right, result)

    override fun setValueLeft(left: Double, result: ((AsyncResult<Unit, SMError>) -> Unit)?) = write(left, null, result)

    override fun setValueRight(right: Double, result: ((AsyncResult<Unit, SMError>) -> Unit)?) = write(null, right, result)

    /**
     * A null argument leaves that side as it is. For example, setValueLeft(0.5) writes only the
     * left level and keeps the right value.
     */
    private fun write(left: Double?, right: Double?, result: ((AsyncResult<Unit, SMError>) -> Unit)?) = asyncCond(handler) {
        val current = feature
        val currentPreset = preset
        // Fails without touching the preset when either the modifier or the preset is missing.
        if (current == null || currentPreset == null) {
            result?.invoke(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.Unavailable("Modifier not available."))))
            return@asyncCond
        }
        // A side with no level on the modifier is skipped silently.
        current.doWithNotificationsDelayed { modifier ->
            left?.let { modifier.level.lvalue?.value = it }
            right?.let { modifier.level.rvalue?.value = it }
        }
        // The preset applies the edited levels after all sides are set, once per call.
        currentPreset.applyChanges()
        // Re-publishes value and range from the edited modifier before the result callback runs.
        onUpdate(current)
        result?.invoke(AsyncResult.Success(Unit))
    }
}

/**
 * Converts the library's level range to the SDK Range, keeping min, max and number of steps. The
 * level's current value is not part of it.
 */
internal fun Level.toRange(): Range<Double> = Range(range.min, range.max, range.numSteps)

/** Volume set with the volume control of the devices. */
internal class VcVolumeModifierImpl(handler: Handler, logger: Logger) : SideDependentModifierImpl(handler, logger),
    com.galvemex.mobilesdk.services.remotecontrol.VcVolumeModifier {
    override fun featureOf(preset: Preset) = preset.vcVolume
}

/**
 * This class and the ones below share all behaviour and differ only in the preset modifier that
 * featureOf selects.
 */
internal class VolumeModifierImpl(handler: Handler, logger: Logger) : SideDependentModifierImpl(handler, logger),
    com.galvemex.mobilesdk.services.remotecontrol.VolumeModifier {
    override fun featureOf(preset: Preset) = preset.volume
}

internal class BassModifierImpl(handler: Handler, logger: Logger) : SideDependentModifierImpl(handler, logger),
    com.galvemex.mobilesdk.services.remotecontrol.BassModifier {
    override fun featureOf(preset: Preset) = preset.bass
}

internal class MiddleModifierImpl(handler: Handler, logger: Logger) : SideDependentModifierImpl(handler, logger),
    com.galvemex.mobilesdk.services.remotecontrol.MiddleModifier {
    override fun featureOf(preset: Preset) = preset.middle
}

internal class TrebleModifierImpl(handler: Handler, logger: Logger) : SideDependentModifierImpl(handler, logger),
    com.galvemex.mobilesdk.services.remotecontrol.TrebleModifier {
    override fun featureOf(preset: Preset) = preset.treble
}

internal class NoiseReductionModifierImpl(handler: Handler, logger: Logger) : SideDependentModifierImpl(handler, logger),
    com.galvemex.mobilesdk.services.remotecontrol.NoiseReductionModifier {
    override fun featureOf(preset: Preset) = preset.noiseReduction
}

internal class SoftLoudNoiseModifierImpl(handler: Handler, logger: Logger) : SideDependentModifierImpl(handler, logger),
    com.galvemex.mobilesdk.services.remotecontrol.SoftLoudNoiseModifier {
    override fun featureOf(preset: Preset) = preset.softLoudSounds
}

internal class SpeechFocusModifierImpl(handler: Handler, logger: Logger) : SideDependentModifierImpl(handler, logger),
    com.galvemex.mobilesdk.services.remotecontrol.SpeechFocusModifier {
    override fun featureOf(preset: Preset) = preset.focus
}
