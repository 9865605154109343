/*
 * Declares the streaming-time storage operations, shaped like the step-count repository but with
 * an extra batch save that takes a map keyed by Long.
 */
package com.galvemex.health.storage.repository

import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.StreamingTime

internal interface StreamingTimeRepository {
    /**
     * This query takes the device before the boot cycle id, the reverse of the step-count query's
     * order, so callers must not swap them.
     */
    suspend fun getStreamingTime(
        ofDevice: String,
        bootCycleId: Long,
        intervalsToIgnoreIds: List<Long>
    ): List<HealthLog.Item<StreamingTime>>

    suspend fun getStreamingTime(request: HealthDataRequest): HealthLog<StreamingTime>
    suspend fun deleteStreamingTimeByIntervalIds(intervalIds: List<Long>)
    suspend fun saveStreamingTime(streamingTime: StreamingTime, intervalId: Long)
    suspend fun saveStreamingTime(streamingTime: Map<Long, StreamingTime>)
}
