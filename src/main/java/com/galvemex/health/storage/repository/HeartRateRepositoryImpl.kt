/*
 * Passes heart rate calls to HeartRateDao. It builds HeartRateEntity rows from the value, its log
 * context and the device id, and maps rows back to HealthLog items.
 */
package com.galvemex.health.storage.repository

import com.galvemex.health.db.dao.HeartRateDao
import com.galvemex.health.db.entity.HeartRateEntity
import com.galvemex.health.db.mappers.toLogItem
import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.model.DeviceLogItemContext
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.HeartRate
import com.galvemex.health.utils.getInstant

internal class HeartRateRepositoryImpl(private val heartRateDao: HeartRateDao) : HeartRateRepository {

    override suspend fun saveHeartRate(heartRate: HeartRate, context: DeviceLogItemContext, deviceId: Long) {
        // Insert-or-ignore leaves the stored row untouched when a clashing reading is saved again.
        heartRateDao.insertOrIgnoreSuspend(HeartRateEntity.create(heartRate, context, deviceId))
    }

    /**
     * An empty device set reads all devices; an unbound request reads all times.
     */
    override suspend fun getHeartRate(request: HealthDataRequest): HealthLog<HeartRate> {
        // This is the same four-way choice as the distance reads. A bound request for no devices
        // passes only start and end and so reads every device within that range.
        val records = when {
            request.isUnboundTimeRange && request.devices.isEmpty() -> heartRateDao.getHeartRate()
            request.isUnboundTimeRange -> heartRateDao.getHeartRate(request.devices)
            request.devices.isEmpty() -> heartRateDao.getHeartRate(request.start.getInstant(), request.end.getInstant())
            else -> heartRateDao.getHeartRate(request.start.getInstant(), request.end.getInstant(), request.devices)
        }
        return HealthLog(records.map { it.toLogItem() })
    }

    override suspend fun deleteAll() = heartRateDao.deleteAll()

    /**
     * Any nonzero count answers true, so even one row lacking a start time triggers it.
     */
    override suspend fun containsHeartRateRecordsWithoutStartTime(): Boolean =
        heartRateDao.getNumberOfRecordsWithoutStartTime() != 0

    override suspend fun deleteHeartRateRecordsWithoutStartTime() = heartRateDao.deleteRecordsWithoutStartTime()
}
