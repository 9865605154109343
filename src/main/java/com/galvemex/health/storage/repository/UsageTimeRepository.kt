package com.galvemex.health.storage.repository

import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.model.DeviceLogItemContext
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.WearingTime

/**
 * Declares the storage operations for wearing time records: reads by boot cycle and device or by a
 * HealthDataRequest, finding and removing records that lack a start time, saving one record with
 * its device context and id, and deletions.
 */
interface UsageTimeRepository {
    suspend fun getUsageTime(ofBootCycleId: Long, ofDevice: String): List<HealthLog.Item<WearingTime>>

    suspend fun getUsageTime(request: HealthDataRequest): HealthLog<WearingTime>

    suspend fun containsUsageTimeRecordsWithoutStartTime(): Boolean

    suspend fun deleteUsageTimeRecordsWithoutStartTime()

    suspend fun saveUsageTime(
        wearingTime: WearingTime,
        context: DeviceLogItemContext,
        deviceId: Long,
    )

    suspend fun deleteAll()

    suspend fun deleteByBootCycleIds(ofBootCycleIds: List<Long>, deviceSerial: String)
}
