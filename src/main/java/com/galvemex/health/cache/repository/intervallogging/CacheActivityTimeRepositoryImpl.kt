/*
 * Stores interval-logging activity times by turning each domain record into a cache entity tagged
 * with the given data set id. All entities are inserted through the DAO in one batch.
 */
package com.galvemex.health.cache.repository.intervallogging

import com.galvemex.health.db.cache.dao.intervallogging.CacheActivityTimeDao
import com.galvemex.health.db.cache.entity.intervallogging.CacheActivityTimeEntity
import com.galvemex.health.model.device.HCIntervalLoggingActivityTime

internal class CacheActivityTimeRepositoryImpl(
    private val cacheActivityTimeDao: CacheActivityTimeDao,
) : CacheActivityTimeRepository {

    override suspend fun saveActivityTimes(dataSetId: Long, activityTimes: List<HCIntervalLoggingActivityTime>) {
        // An empty input gives an empty list, which is still passed to the DAO.
        val entities = activityTimes.map { CacheActivityTimeEntity.create(dataSetId, it) }
        cacheActivityTimeDao.insertSuspend(entities)
    }

}
