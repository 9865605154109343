/*
 * Keeps one device's battery level, charge and charging flag as interface-model values. They are
 * converted from the core's BatteryState at construction and on each update. update converts
 * first, compares all three with the current values, and only on a difference replaces them and
 * raises one payload-free notification.
 */
package com.galvemex.remotecontrol.implementation.features.batterystate

import com.galvemex.remotecontrol.BatteryState
import com.galvemex.remotecontrol.BatteryStateLevel
import com.galvemex.remotecontrol.interfacemodel.common.EventNotifierToken
import com.galvemex.remotecontrol.interfacemodel.common.RecurringEvent
import com.galvemex.remotecontrol.interfacemodel.features.batterystate.BatteryCharge
import com.galvemex.remotecontrol.interfacemodel.features.batterystate.BatteryLevel
import com.galvemex.remotecontrol.interfacemodel.features.batterystate.BatteryStateFeature
import com.galvemex.remotecontrol.interfacemodel.features.common.Updatable

/** The battery of one device, as the core reports it; a changed report notifies once. */
internal class BatteryStateFeatureImpl(state: BatteryState) : BatteryStateFeature, Updatable<BatteryState> {
    private val notifierToken = EventNotifierToken<Unit>()
    override val propertyChanged = RecurringEvent(notifierToken)

    override var batteryLevel: BatteryLevel = state.level.deglued
        private set
    /**
     * A null stateOfCharge gives a null charge; any other value is wrapped in BatteryCharge.
     */
    override var batteryCharge: BatteryCharge? = state.stateOfCharge?.let(::BatteryCharge)
        private set
    override var isCharging: Boolean = state.isCharging
        private set

    override fun update(from: BatteryState) {
        val level = from.level.deglued
        val charge = from.stateOfCharge?.let(::BatteryCharge)
        // A report with the same level, charge and charging flag changes nothing and notifies
        // nothing.
        if (level == batteryLevel && charge == batteryCharge && from.isCharging == isCharging) return
        // All three values are assigned before the notification, so handlers see a consistent
        // state.
        batteryLevel = level
        batteryCharge = charge
        isCharging = from.isCharging
        notifierToken.notify()
    }

    override fun toString() = "BatteryState(level=$batteryLevel, charge=$batteryCharge, charging=$isCharging)"

    private companion object {
        /**
         * Private to this class; every core level maps to the interface level of the matching
         * name.
         */
        val BatteryStateLevel.deglued
            get() = when (this) {
                BatteryStateLevel.UNDEFINED -> BatteryLevel.Undefined
                BatteryStateLevel.NORMAL -> BatteryLevel.Normal
                BatteryStateLevel.WARNING -> BatteryLevel.Warning
                BatteryStateLevel.EOL -> BatteryLevel.Eol
                BatteryStateLevel.FITTING_MARGIN_LEVEL -> BatteryLevel.FittingMarginLevel
            }
    }
}
