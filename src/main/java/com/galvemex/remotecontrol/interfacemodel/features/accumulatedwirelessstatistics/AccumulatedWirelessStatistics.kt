/*
 * Holds one immutable snapshot of accumulated wireless counters, mostly paired as success and lost
 * counts for each link or stream type.
 */
package com.galvemex.remotecontrol.interfacemodel.features.accumulatedwirelessstatistics

/**
 * As a data class, snapshots with equal counters compare equal, and copy() derives a changed
 * snapshot.
 */
data class AccumulatedWirelessStatistics(
    val btClassicHfpAudioFramesSuccess: Long,
    val btClassicHfpAudioFramesLost: Long,
    val btClassicA2dpAudioFramesSuccess: Long,
    val btClassicA2dpBufferUnderflows: Int,
    val btClassicA2dpBufferOverflows: Int,
    val bleConnectionEventSuccess: Long,
    val bleConnectionEventLost: Long,
    val dmRxPacketSuccess: Long,
    val dmRxPacketLost: Long,
    val dmAudioFramesSuccess: Long,
    val dmAudioFramesLost: Long,
    val sbpPacketSuccess: Long,
    val sbpPacketLost: Long,
    val sbpCtrlDataRxSuccess: Long,
    val sbpCtrlDataRxLost: Long
)
