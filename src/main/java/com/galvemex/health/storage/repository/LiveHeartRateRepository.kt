/*
 * Contract for live heart rate readings. It covers saving one timed value for a device id or a
 * batch of id-value pairs, deleting all, and reading by request.
 */
package com.galvemex.health.storage.repository

import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.model.TimedHeartRate
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.HeartRate

internal interface LiveHeartRateRepository {
    suspend fun saveLiveHeartRate(deviceId: Long, value: TimedHeartRate)
    suspend fun saveLiveHeartRate(heartRateData: List<Pair<Long, TimedHeartRate>>)
    suspend fun deleteAll()
    suspend fun getLiveHeartRate(request: HealthDataRequest): HealthLog<HeartRate>
}
