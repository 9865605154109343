package com.galvemex.health.component.service.sync.response

import com.galvemex.health.component.service.sync.SeqNumbers
import com.galvemex.health.model.device.HCIntervalLoggingActivityTime
import com.galvemex.health.model.device.HCIntervalLoggingAmbientTime
import com.galvemex.health.model.device.HCIntervalLoggingEnergy
import com.galvemex.health.model.device.HCIntervalLoggingRunningDistance
import com.galvemex.health.model.device.HCIntervalLoggingStepCount
import com.galvemex.health.model.device.HCIntervalLoggingStreamingTime
import com.galvemex.health.model.device.HCIntervalLoggingTime
import com.galvemex.health.model.device.HCIntervalLoggingWalkingDistance

/**
 * The interval logging tables read from a device, aligned by position, with the sequence numbers
 * they were read for.
 */
data class IntervalDeviceLog(
    val seqNumbers: SeqNumbers,
    val intervalLoggingTimeTable: List<HCIntervalLoggingTime>,
    val intervalLoggingStepCountTable: List<HCIntervalLoggingStepCount>,
    val intervalLoggingWalkingDistanceTable: List<HCIntervalLoggingWalkingDistance>,
    val intervalLoggingRunningDistanceTable: List<HCIntervalLoggingRunningDistance>,
    val intervalLoggingStreamingTimeTable: List<HCIntervalLoggingStreamingTime>,
    val intervalLoggingAmbientTimeTable: List<HCIntervalLoggingAmbientTime>,
    val intervalLoggingActivityLevelTimeTable: List<HCIntervalLoggingActivityTime>,
    val intervalLoggingEnergyTable: List<HCIntervalLoggingEnergy>,
)
