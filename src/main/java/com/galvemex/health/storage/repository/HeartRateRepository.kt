/*
 * Contract for interval-logged heart rate. It covers saving a value with its log context and
 * device id, reading by request, deleting everything, and finding or deleting rows lacking a start
 * time.
 */
package com.galvemex.health.storage.repository

import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.model.DeviceLogItemContext
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.HeartRate

internal interface HeartRateRepository {
    suspend fun saveHeartRate(heartRate: HeartRate, context: DeviceLogItemContext, deviceId: Long)
    suspend fun getHeartRate(request: HealthDataRequest): HealthLog<HeartRate>
    suspend fun deleteAll()
    suspend fun containsHeartRateRecordsWithoutStartTime(): Boolean
    suspend fun deleteHeartRateRecordsWithoutStartTime()
}
