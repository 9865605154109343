/*
 * Implements UsageTimeRepository as a thin layer over UsageTimeDao, converting UsageTimeSelect
 * rows into HealthLog items of WearingTime on reads and building UsageTimeEntity rows on writes.
 * The request-based read chooses among four DAO overloads, by whether the time range is unbounded
 * and whether any devices are listed. A caller can check containsUsageTimeRecordsWithoutStartTime
 * before calling deleteUsageTimeRecordsWithoutStartTime.
 */
package com.galvemex.health.storage.repository

import com.galvemex.health.db.dao.UsageTimeDao
import com.galvemex.health.db.entity.UsageTimeEntity
import com.galvemex.health.db.mappers.toLogItem
import com.galvemex.health.db.select.UsageTimeSelect
import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.model.DeviceLogItemContext
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.WearingTime
import com.galvemex.health.utils.getInstant

internal class UsageTimeRepositoryImpl(private val usageTimeDao: UsageTimeDao) : UsageTimeRepository {
    override suspend fun getUsageTime(
        ofBootCycleId: Long,
        ofDevice: String,
    ): List<HealthLog.Item<WearingTime>> {
        return usageTimeDao.getUsageTime(
            bootCycleId = ofBootCycleId,
            deviceSerial = ofDevice,
        ).map { it.toLogItem() }
    }

    override suspend fun getUsageTime(request: HealthDataRequest): HealthLog<WearingTime> {
        // Start and end become instants only when the range is bounded. An empty device list uses
        // the overload that takes no devices argument.
        val entities: List<UsageTimeSelect> =
            if (request.isUnboundTimeRange) {
                if (request.devices.isEmpty()) {
                    usageTimeDao.getUsageTime()
                } else {
                    usageTimeDao.getUsageTime(request.devices)
                }
            } else {
                if (request.devices.isEmpty()) {
                    usageTimeDao.getUsageTime(
                        from = request.start.getInstant(),
                        to = request.end.getInstant(),
                    )
                } else {
                    usageTimeDao.getUsageTime(
                        from = request.start.getInstant(),
                        to = request.end.getInstant(),
                        devices = request.devices,
                    )
                }
            }
        return HealthLog(entities.map { it.toLogItem() })
    }

    override suspend fun containsUsageTimeRecordsWithoutStartTime(): Boolean {
        // Any nonzero count, such as 3, gives true, and zero gives false.
        return usageTimeDao.getNumberOfRecordsWithoutStartTime() != 0
    }

    override suspend fun deleteUsageTimeRecordsWithoutStartTime() {
        return usageTimeDao.deleteRecordsWithoutStartTime()
    }

    /**
     * The reads and deletes identify a device by a serial string, but saving takes a numeric
     * deviceId together with the item context.
     */
    override suspend fun saveUsageTime(
        wearingTime: WearingTime,
        context: DeviceLogItemContext,
        deviceId: Long,
    ) {
        usageTimeDao.insertOrIgnoreSuspend(
            UsageTimeEntity.create(
                wearingTime,
                context,
                deviceId,
            ),
        )
    }

    override suspend fun deleteAll() {
        usageTimeDao.deleteAll()
    }

    /**
     * The boot cycle ids and the serial go to the DAO together, so the delete is limited by serial
     * as well as by ids.
     */
    override suspend fun deleteByBootCycleIds(ofBootCycleIds: List<Long>, deviceSerial: String) {
        usageTimeDao.deleteByBootCycleIds(ofBootCycleIds = ofBootCycleIds, deviceSerial = deviceSerial)
    }
}
