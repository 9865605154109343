/*
 * Extends Feature, typed with Unit and a Unit one-time event, adding a nullable snapshot of
 * accumulated wireless statistics.
 */
package com.galvemex.remotecontrol.interfacemodel.features.accumulatedwirelessstatistics

import com.galvemex.remotecontrol.interfacemodel.common.OneTimeEvent
import com.galvemex.remotecontrol.interfacemodel.features.Feature

interface AccumulatedWirelessStatisticsFeature :
    Feature<Unit, OneTimeEvent<Unit>> {
    val accumulatedWirelessStatistics: AccumulatedWirelessStatistics?
}
