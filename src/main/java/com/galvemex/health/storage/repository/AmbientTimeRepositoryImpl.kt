/*
 * Implements AmbientTimeRepository on AmbientTimeDao and converts each entity with toLogItem.
 * getRawAmbientTime chooses among four DAO queries from the request's time bound and device set,
 * and it maps the rows without changing their values; saves and deletions are keyed by interval
 * id.
 */
package com.galvemex.health.storage.repository

import com.galvemex.health.db.dao.AmbientTimeDao
import com.galvemex.health.db.entity.AmbientTimeEntity
import com.galvemex.health.db.mappers.toLogItem
import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.model.log.AmbientTime
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.utils.getInstant

internal class AmbientTimeRepositoryImpl(private val dao: AmbientTimeDao) : AmbientTimeRepository {

    override suspend fun getAmbientTime(
        ofDevice: String,
        bootCycleId: Long,
        intervalsToIgnoreIds: List<Long>
    ): List<HealthLog.Item<AmbientTime>> = dao.getAmbientTime(bootCycleId, ofDevice, intervalsToIgnoreIds).map { it.toLogItem() }

    /**
     * An empty device set reads all devices; an unbound request reads all times.
     */
    override suspend fun getRawAmbientTime(request: HealthDataRequest): HealthLog<AmbientTime> {
        // Example: a bounded request with no devices takes the third branch and reads every device
        // between start and end.
        val records = when {
            request.isUnboundTimeRange && request.devices.isEmpty() -> dao.getAmbientTime()
            request.isUnboundTimeRange -> dao.getAmbientTime(request.devices)
            request.devices.isEmpty() -> dao.getAmbientTime(request.start.getInstant(), request.end.getInstant())
            else -> dao.getAmbientTime(request.start.getInstant(), request.end.getInstant(), request.devices)
        }
        return HealthLog(records.map { it.toLogItem() })
    }

    override suspend fun deleteAmbientTimeByIntervalIds(intervalIds: List<Long>) = dao.deleteByIntervalIds(intervalIds)

    /**
     * Wraps the value and its interval id into an entity and inserts it through the DAO.
     */
    override suspend fun saveAmbientTime(ambientTime: AmbientTime, intervalId: Long) {
        dao.insertOrIgnoreSuspend(AmbientTimeEntity.create(ambientTime, intervalId))
    }
}
