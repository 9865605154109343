/*
 * Implements ActivityLevelTimeRepository on ActivityLevelTimeDao and maps each entity to a
 * HealthLog item with toLogItem. Reads by request pick one of four DAO queries, depending on
 * whether the time range is unbound and whether devices are given; writes and deletions are keyed
 * by interval id.
 */
package com.galvemex.health.storage.repository

import com.galvemex.health.db.dao.ActivityLevelTimeDao
import com.galvemex.health.db.entity.ActivityLevelTimeEntity
import com.galvemex.health.db.mappers.toLogItem
import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.model.log.ActivityLevelTime
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.utils.getInstant

internal class ActivityLevelTimeRepositoryImpl(private val dao: ActivityLevelTimeDao) : ActivityLevelTimeRepository {

    override suspend fun getActivityTime(
        ofDevice: String,
        bootCycleId: Long,
        intervalsToIgnoreIds: List<Long>
    ): List<HealthLog.Item<ActivityLevelTime>> = dao.getActivityTime(bootCycleId, ofDevice, intervalsToIgnoreIds).map { it.toLogItem() }

    /**
     * An empty device set reads all devices; an unbound request reads all times.
     */
    override suspend fun getActivityTime(request: HealthDataRequest): HealthLog<ActivityLevelTime> {
        // Example: an unbound request for devices {A} takes the second branch and reads all of A's
        // times.
        val records = when {
            request.isUnboundTimeRange && request.devices.isEmpty() -> dao.getActivityTime()
            request.isUnboundTimeRange -> dao.getActivityTime(request.devices)
            request.devices.isEmpty() -> dao.getActivityTime(request.start.getInstant(), request.end.getInstant())
            else -> dao.getActivityTime(request.start.getInstant(), request.end.getInstant(), request.devices)
        }
        return HealthLog(records.map { it.toLogItem() })
    }

    override suspend fun deleteActivityTimeByIntervalIds(intervalIds: List<Long>) = dao.deleteByIntervalIds(intervalIds)

    /**
     * Builds the entity from the value and intervalId, tying it to its logged interval, and
     * inserts it through the DAO.
     */
    override suspend fun saveActivityTime(activityTime: ActivityLevelTime, intervalId: Long) {
        dao.insertOrIgnoreSuspend(ActivityLevelTimeEntity.create(activityTime, intervalId))
    }
}
