/*
 * Mirrors a level (range, nominal value and current value) and fires propertyChanged when the
 * value changes. It is built from an RCLevel or copied from another LevelImpl. update replaces
 * range and nominalValue without notifying and assigns value through an observable delegate that
 * notifies only on a real change. valueInSteps converts between absolute units and step units
 * using range.stepSize.
 */
package com.galvemex.remotecontrol.implementation.features.presetKit.presetFeatures

import com.galvemex.remotecontrol.Level as RCLevel
import com.galvemex.remotecontrol.interfacemodel.Cascadeable
import com.galvemex.remotecontrol.interfacemodel.common.EventNotifierToken
import com.galvemex.remotecontrol.interfacemodel.common.RecurringEvent
import com.galvemex.remotecontrol.interfacemodel.features.common.Copyable
import com.galvemex.remotecontrol.interfacemodel.features.common.Updatable
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures.Level
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures.Range
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

@Suppress("RedundantSuspendModifier")
 internal class LevelImpl private constructor(
    override var range: Range,
    override var nominalValue: Double,
    value: Double,
) : Level, Copyable<LevelImpl>, Updatable<RCLevel>, Cascadeable<Unit, RecurringEvent<Unit>> {
    /**
     * afterChange refers to notifierToken, which is declared below. It only runs on assignments
     * after construction, when the token already exists.
     */
    private val valueDelegate = object: ObservableProperty<Double>(value) {
        override fun afterChange(property: KProperty<*>, oldValue: Double, newValue: Double) {
            notifierToken.notify()
        }

        // Equal values are rejected, so setting the same value again stores nothing and sends no
        // notification.
        override fun beforeChange(
            property: KProperty<*>, oldValue: Double, newValue: Double
        ): Boolean =
            oldValue != newValue
    }

    /*
    notifierToken has to be declared above propertyChanged, otherwise it will be null on val propertyChanged
     */
    internal val notifierToken = EventNotifierToken<Unit>()

    constructor(
        rcLevel: RCLevel
    ): this(
        range = Range(rcLevel.minValue, rcLevel.maxValue, rcLevel.numSteps),
        nominalValue = rcLevel.nominalValue,
        value = rcLevel.value,
    )

    /**
     * The copy gets a copied Range and its own notifierToken, so listeners registered on other are
     * not carried over.
     */
    constructor(
        other: LevelImpl,
    ): this(
        range = other.range.copy(),
        nominalValue = other.nominalValue,
        value = other.value,
    )

    override var value: Double by valueDelegate

    override var valueInSteps: Double
        get() {
            // For example, with stepSize 0.5 a value of 2.0 gives 4.0 steps. Nothing is rounded,
            // so a value between steps gives a fraction.
            return value / range.stepSize
        }

        set(valueInSteps) {
            // Assigning through value routes this through the delegate, so it notifies only when
            // the resulting value changes.
            value = valueInSteps * range.stepSize
        }

    override var propertyChanged: RecurringEvent<Unit> = RecurringEvent(notifierToken) {
        onRegisteredHandler()
    }

    private fun onRegisteredHandler() {
        notifierToken.notify()
    }

    override fun copy(): LevelImpl {
        return LevelImpl(this)
    }

    override fun equals(
        other: Any?,
    ): Boolean {
        // Equality covers range, nominalValue and value, consistent with hashCode.
        return other is LevelImpl &&
            range == other.range &&
            nominalValue.equals(other.nominalValue) &&
            value.equals(other.value)
    }

    override fun hashCode(): Int {
        // Combines the three fields in the same order equals compares them, so equal levels hash
        // alike.
        return 31 * (31 * range.hashCode() + nominalValue.hashCode()) + value.hashCode()
    }

    override fun toString(): String {
        return "Level(value=$value, nominalValue=$nominalValue, range=$range)"
    }

    override fun update(from: RCLevel) {
        // range and nominalValue are plain properties, so changing them sends no notification;
        // only the value assignment below can notify.
        range = Range(from.minValue, from.maxValue, from.numSteps)

        nominalValue = from.nominalValue
        value = from.value
    }
}
