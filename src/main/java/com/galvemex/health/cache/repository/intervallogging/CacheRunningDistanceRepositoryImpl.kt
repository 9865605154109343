/*
 * Converts running-distance samples into cache entities and stores them through
 * CacheRunningDistanceDao in a single insert, keeping no state of its own.
 */
package com.galvemex.health.cache.repository.intervallogging

import com.galvemex.health.db.cache.dao.intervallogging.CacheRunningDistanceDao
import com.galvemex.health.db.cache.entity.intervallogging.CacheRunningDistanceEntity
import com.galvemex.health.model.device.HCIntervalLoggingRunningDistance

internal class CacheRunningDistanceRepositoryImpl(
    private val cacheRunningDistanceDao: CacheRunningDistanceDao
) : CacheRunningDistanceRepository {

    override suspend fun saveRunningDistances(
        dataSetId: Long,
        distances: List<HCIntervalLoggingRunningDistance>
    ) {
        // Produces one entity per sample, in input order, each carrying the same dataSetId the
        // caller passed in.
        val distanceEntities = distances.map {
            CacheRunningDistanceEntity.create(
                dataSetId = dataSetId,
                runningDistance = it
            )
        }
        // Nothing is filtered or deduplicated before this insert.
        cacheRunningDistanceDao.insertSuspend(distanceEntities)
    }
}
