/*
 * Maps step-count samples to CacheStepCountEntity rows tagged with the caller's data set id, then
 * hands the whole batch to CacheStepCountDao in one insert.
 */
package com.galvemex.health.cache.repository.intervallogging

import com.galvemex.health.db.cache.dao.intervallogging.CacheStepCountDao
import com.galvemex.health.db.cache.entity.intervallogging.CacheStepCountEntity
import com.galvemex.health.model.device.HCIntervalLoggingStepCount

internal class CacheStepCountRepositoryImpl(
    private val cacheStepCountDao: CacheStepCountDao
) : CacheStepCountRepository {

    override suspend fun saveStepCounts(
        dataSetId: Long,
        stepCounts: List<HCIntervalLoggingStepCount>
    ) {
        val stepsEntities = stepCounts.map {
            CacheStepCountEntity.create(
                dataSetId = dataSetId,
                stepCount = it
            )
        }
        // An empty stepCounts list still reaches this call, as an empty list.
        cacheStepCountDao.insertSuspend(stepsEntities)
    }
}
