/*
 * Holds one device's accumulated wireless statistics and raises propertyChanged with no payload
 * whenever a different value is assigned.
 */
package com.galvemex.remotecontrol.implementation.features.accumulatedwirelessstatistics

import com.galvemex.remotecontrol.interfacemodel.common.EventNotifierToken
import com.galvemex.remotecontrol.interfacemodel.common.OneTimeEvent
import com.galvemex.remotecontrol.interfacemodel.features.accumulatedwirelessstatistics.AccumulatedWirelessStatistics
import com.galvemex.remotecontrol.interfacemodel.features.accumulatedwirelessstatistics.AccumulatedWirelessStatisticsFeature

/** Wireless statistics of one device; none until the core reports some. */
internal class AccumulatedWirelessStatisticsFeatureImpl : AccumulatedWirelessStatisticsFeature {
    private val notifierToken = EventNotifierToken<Unit>()
    override val propertyChanged = OneTimeEvent(notifierToken)

    override var accumulatedWirelessStatistics: AccumulatedWirelessStatistics? = null
        set(value) {
            // Equal values are compared with ==, so assigning a value equal to the current one
            // raises nothing.
            if (field == value) return
            field = value
            notifierToken.notify()
        }
}
