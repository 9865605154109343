/*
 * Backs the cache-state repository with HealthLogCacheStateDao. Reads convert entities to models
 * with toHealthLogCacheState, and writes and deletes turn models into entities with
 * HealthLogCacheStateEntity.create. Single-item add and remove calls wrap their argument in a
 * one-element list and delegate to the list forms, so each kind of change reaches the DAO through
 * one path.
 */
package com.galvemex.health.storage.repository

import com.galvemex.health.MetricType
import com.galvemex.health.db.dao.HealthLogCacheStateDao
import com.galvemex.health.db.entity.HealthLogCacheStateEntity
import com.galvemex.health.db.mappers.toHealthLogCacheState
import com.galvemex.health.model.HealthLogCacheState
import com.galvemex.health.model.Source
import com.galvemex.health.utils.datetime.Interval

internal class HealthLogCacheStateRepositoryImpl(
    private val healthLogCacheStateDao: HealthLogCacheStateDao
) : HealthLogCacheStateRepository {

    /**
     * Only the interval's start and end bounds are passed to the DAO, not the Interval itself.
     */
    override suspend fun getHealthLogCacheStates(
        type: MetricType,
        interval: Interval
    ): List<HealthLogCacheState> = healthLogCacheStateDao
        .findLogCacheStates(type, interval.start, interval.end)
        .map { it.toHealthLogCacheState() }

    /**
     * The DAO takes its arguments in a different order from this method: serial, type, source,
     * then the two bounds.
     */
    override suspend fun getHealthLogCacheStates(
        deviceSerial: String,
        type: MetricType,
        interval: Interval,
        source: Source
    ): List<HealthLogCacheState> = healthLogCacheStateDao
        .findLogCacheStates(deviceSerial, type, source, interval.start, interval.end)
        .map { it.toHealthLogCacheState() }

    override suspend fun addHealthLogCacheState(state: HealthLogCacheState) {
        addHealthLogCacheStates(listOf(state))
    }

    override suspend fun addHealthLogCacheStates(states: List<HealthLogCacheState>) {
        healthLogCacheStateDao.insertOrIgnoreSuspend(states.map(HealthLogCacheStateEntity::create))
    }

    override suspend fun deleteAll() = healthLogCacheStateDao.deleteAll()

    override suspend fun removeHealthLogCacheState(state: HealthLogCacheState) =
        removeHealthLogCacheStates(listOf(state))

    override suspend fun removeHealthLogCacheStateById(id: String) =
        removeHealthLogCacheStateByIds(listOf(id))

    override suspend fun removeHealthLogCacheStateByIds(ids: List<String>) =
        healthLogCacheStateDao.deleteHealthLogCacheStateEntityByIds(ids)

    /**
     * Removing by state rebuilds entities from the models and passes them to the DAO's delete,
     * while removing by id goes through deleteHealthLogCacheStateEntityByIds.
     */
    override suspend fun removeHealthLogCacheStates(states: List<HealthLogCacheState>) =
        healthLogCacheStateDao.delete(states.map(HealthLogCacheStateEntity::create))
}
