/*
 * Mirrors the mute flags of the active preset's mute modifier into an observable per-side pair and
 * writes requested flags back to that preset. The base class supplies the modifier through
 * onUpdate. The setters go through write, which edits the modifier, applies the preset and
 * re-reads the result.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import android.os.Handler
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SideRelatedPair
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.internal.FeatureImpl
import com.galvemex.mobilesdk.services.remotecontrol.MuteFeature
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.Preset
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures.IndividualModifierFeature
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures.Mute

/**
 * Muting per side, taken from the mute modifier of the active preset.
 */
internal class MuteFeatureImpl(handler: Handler, logger: Logger) :
    FeatureImpl<IndividualModifierFeature<out Mute, Unit>>(handler, logger), MuteFeature {

    private var feature: IndividualModifierFeature<out Mute, Unit>? = null

    /**
     * Both sides are null until a preset provides a mute modifier, and become null again when
     * onUpdate receives none.
     */
    private val muteEnabled: Observable<SideRelatedPair<Boolean>> = Observable(SideRelatedPair(null, null), handler, logger)

    override fun getMuteEnabled(): Observable<SideRelatedPair<Boolean>> = muteEnabled

    override fun featureOf(preset: Preset) = preset.mute

    override fun onUpdate(feature: IndividualModifierFeature<out Mute, Unit>?) {
        this.feature = feature
        muteEnabled.value = SideRelatedPair(feature?.level?.lvalue?.muted, feature?.level?.rvalue?.muted)
    }

    override fun setMuteEnable(state: SideRelatedPair<Boolean>, callback: ((AsyncResult<Unit, SMError>) -> Unit)?) =
        write(state.left, state.right, callback)

    override fun setMuteEnableLeft(enabled: Boolean, callback: ((AsyncResult<Unit, SMError>) -> Unit)?) = write(enabled, null, callback)

    override fun setMuteEnableRight(enabled: Boolean, callback: ((AsyncResult<Unit, SMError>) -> Unit)?) = write(null, enabled, callback)

    /**
     * A null side is left untouched, so the single-side setters change only their own side. A side
     * missing from the modifier's level is skipped silently.
     */
    private fun write(left: Boolean?, right: Boolean?, callback: ((AsyncResult<Unit, SMError>) -> Unit)?) = asyncCond(handler) {
        val current = feature
        val currentPreset = preset
        // Both the modifier and the preset it belongs to are needed, since the change is applied
        // through the preset.
        if (current == null || currentPreset == null) {
            callback?.invoke(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.Unavailable("Mute not available."))))
            return@asyncCond
        }
        current.doWithNotificationsDelayed { modifier ->
            left?.let { modifier.level.lvalue?.muted = it }
            right?.let { modifier.level.rvalue?.muted = it }
        }
        currentPreset.applyChanges()
        // Re-reads the modifier so muteEnabled reflects the written flags before the callback
        // reports success.
        onUpdate(current)
        callback?.invoke(AsyncResult.Success(Unit))
    }
}
