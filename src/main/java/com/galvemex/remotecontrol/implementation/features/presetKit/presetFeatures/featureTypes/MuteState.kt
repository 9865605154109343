/*
 * Holds a muted flag and announces each real change through propertyChanged, which is fed by
 * notifierToken. It converts from a Level, where muted means a value of exactly 1.0, and back
 * through djinniLevelValue.
 */
package com.galvemex.remotecontrol.implementation.features.presetKit.presetFeatures.featureTypes

import com.galvemex.remotecontrol.Level
import com.galvemex.remotecontrol.interfacemodel.Cascadeable
import com.galvemex.remotecontrol.interfacemodel.common.EventNotifierToken
import com.galvemex.remotecontrol.interfacemodel.common.RecurringEvent
import com.galvemex.remotecontrol.interfacemodel.features.common.Copyable
import com.galvemex.remotecontrol.interfacemodel.features.common.Updatable
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures.Mute
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class MuteState(muted: Boolean): Updatable<Level>, Cascadeable<Unit, RecurringEvent<Unit>>, Copyable<MuteState>, Mute {
    internal val notifierToken: EventNotifierToken<Unit> = EventNotifierToken()
    override val propertyChanged: RecurringEvent<Unit> = RecurringEvent(notifierToken)

    /**
     * Reassigning the current value is silent; only an actual flip reaches afterChange and fires
     * the token.
     */
    override var muted: Boolean by object : ObservableProperty<Boolean>(muted) {
        // Only a different value is stored and announced.
        override fun beforeChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean): Boolean =
            oldValue != newValue

        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            notifierToken.notify()
        }
    }

    /**
     * Only exactly 1.0 counts as muted, so 0.99 or 0.5 gives false.
     */
    constructor(level: Level) : this(level.value == 1.0)

    override fun update(from: Level) {
        // Uses the same exact-1.0 rule as the constructor, and notifies only if the flag flips.
        muted = from.value == 1.0
    }

    override fun copy(): MuteState {
        // The copy gets a new token and event, so handlers on this instance do not hear the copy's
        // changes.
        return MuteState(this.muted)
    }

    override fun equals(other: Any?) = other is MuteState && other.muted == this.muted

    // Follows equals: the per-instance token and event are left out.
    override fun hashCode(): Int = muted.hashCode()

    /**
     * Inverse of the Level mapping: true gives 1.0 and false gives 0.0, so passing this value back
     * through update keeps the same state.
     */
    val djinniLevelValue: Double
        get() {
            return if (this.muted) {
                1.0
            } else {
                0.0
            }
        }
}
