/*
 * Reads and writes distance rows through DistanceDao and turns each row into a HealthLog item with
 * toLogItem.
 */
package com.galvemex.health.storage.repository

import com.galvemex.health.db.dao.DistanceDao
import com.galvemex.health.db.entity.DistanceEntity
import com.galvemex.health.db.mappers.toLogItem
import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.model.log.Distance
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.utils.getInstant

internal class DistanceRepositoryImpl(private val dao: DistanceDao) : DistanceRepository {

    override suspend fun getDistance(
        bootCycleId: Long,
        ofDevice: String,
        intervalsToIgnoreIds: List<Long>
    ): List<HealthLog.Item<Distance>> = dao.getDistance(bootCycleId, ofDevice, intervalsToIgnoreIds).map { it.toLogItem() }

    /**
     * An empty device set reads all devices; an unbound request reads all times.
     */
    override suspend fun getDistance(request: HealthDataRequest): HealthLog<Distance> {
        // Four DAO queries cover each mix of time bound and device filter. For example, a bound
        // request for devices {A} passes start, end and {A}. An unbound request with no devices
        // reads every row.
        val records = when {
            request.isUnboundTimeRange && request.devices.isEmpty() -> dao.getDistance()
            request.isUnboundTimeRange -> dao.getDistance(request.devices)
            request.devices.isEmpty() -> dao.getDistance(request.start.getInstant(), request.end.getInstant())
            else -> dao.getDistance(request.start.getInstant(), request.end.getInstant(), request.devices)
        }
        return HealthLog(records.map { it.toLogItem() })
    }

    override suspend fun deleteDistanceByIntervalIds(intervalIds: List<Long>) = dao.deleteByIntervalIds(intervalIds)

    override suspend fun saveDistance(distance: Distance, intervalId: Long) {
        // Insert-or-ignore keeps the stored row when a clashing distance is saved again. The boot
        // cycle writes use insert-or-update instead.
        dao.insertOrIgnoreSuspend(DistanceEntity.create(distance, intervalId))
    }
}
