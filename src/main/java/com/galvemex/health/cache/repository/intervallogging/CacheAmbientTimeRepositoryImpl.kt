/*
 * Stores interval-logging ambient times by turning each domain record into a cache entity tagged
 * with the given data set id. All entities are inserted through the DAO in one batch.
 */
package com.galvemex.health.cache.repository.intervallogging

import com.galvemex.health.db.cache.dao.intervallogging.CacheAmbientTimeDao
import com.galvemex.health.db.cache.entity.intervallogging.CacheAmbientTimeEntity
import com.galvemex.health.model.device.HCIntervalLoggingAmbientTime

internal class CacheAmbientTimeRepositoryImpl(
    private val cacheAmbientTimeDao: CacheAmbientTimeDao,
) : CacheAmbientTimeRepository {

    override suspend fun saveAmbientTimes(dataSetId: Long, ambientTimes: List<HCIntervalLoggingAmbientTime>) {
        // An empty input gives an empty list, which is still passed to the DAO.
        val entities = ambientTimes.map { CacheAmbientTimeEntity.create(dataSetId, it) }
        cacheAmbientTimeDao.insertSuspend(entities)
    }

}
