/*
 * Holds the preset's frozen sound type, converted with deglued, and fires propertyChanged when it
 * changes. Both update overloads assign through a doOnNotEqual delegate, so an equal sound type
 * sends nothing. The handler given to RecurringEvent also calls notify, through the same token.
 */
package com.galvemex.remotecontrol.implementation.features.presetKit.presetFeatures

import com.galvemex.remotecontrol.Preset
import com.galvemex.remotecontrol.SoundType as RCSoundType
import com.galvemex.remotecontrol.gluehelper.deglued
import com.galvemex.remotecontrol.implementation.features.presetKit.common.doOnNotEqual
import com.galvemex.remotecontrol.interfacemodel.common.EventNotifierToken
import com.galvemex.remotecontrol.interfacemodel.common.RecurringEvent
import com.galvemex.remotecontrol.interfacemodel.features.common.Updatable
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures.AutomatFeature
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures.SoundType

@Suppress("RedundantSuspendModifier", "UNUSED_VARIABLE", "UNUSED_EXPRESSION")
internal class AutomatFeatureImpl(
    frozenSoundType: RCSoundType,
) : AutomatFeature, Updatable<Preset> {
    internal val notifierToken = EventNotifierToken<Unit>()
    override var propertyChanged: RecurringEvent<Unit> = RecurringEvent(notifierToken) {
        onRegisteredHandler()
    }

    /**
     * The delegate ignores the old and new pair and only signals that something changed.
     */
    private val frozenSoundTypeDelegate = doOnNotEqual(frozenSoundType.deglued) {
        notifierToken.notify()
    }

    override var frozenSoundType: SoundType by frozenSoundTypeDelegate

    private fun onRegisteredHandler() {
        notifierToken.notify()
    }

    override fun update(from: Preset) {
        // The dominant sound type is unwrapped with unboxed and converted with deglued before the
        // equality check.
        frozenSoundType = from.dominantSoundType.unboxed.deglued
    }

    fun update(soundType: RCSoundType) {
        frozenSoundType = soundType.deglued
    }
}
