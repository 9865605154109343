package com.galvemex.health.storage.repository

import com.galvemex.health.model.DeviceLogItemContext
import com.galvemex.health.model.log.ReconstructedTime

/**
 * The device log intervals that interval-logged values belong to.
 */
internal interface IntervalRepository {
    suspend fun getIntervalId(interval: DeviceLogItemContext.Interval): Long?
    suspend fun saveInterval(
        interval: DeviceLogItemContext.Interval,
        reconstructedTime: ReconstructedTime,
        sequenceNumber: Int?,
        deviceId: Long,
    ): Long

    /**
     * Rewrites the stored interval [intervalId] with the values of [context].
     */
    suspend fun updateInterval(context: DeviceLogItemContext, intervalId: Long, deviceId: Long)
    suspend fun deleteIntervalsWithNullSeqNumber()
    suspend fun deleteAll()
    suspend fun containsIntervalRecordsWithoutStartTime(): Boolean
    suspend fun deleteIntervalRecordsWithoutStartTime()
}
