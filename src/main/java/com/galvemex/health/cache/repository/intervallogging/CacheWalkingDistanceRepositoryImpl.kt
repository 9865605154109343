/*
 * Converts walking-distance samples into CacheWalkingDistanceEntity rows and writes them through
 * CacheWalkingDistanceDao in one insert, keeping no state between calls.
 */
package com.galvemex.health.cache.repository.intervallogging

import com.galvemex.health.db.cache.dao.intervallogging.CacheWalkingDistanceDao
import com.galvemex.health.db.cache.entity.intervallogging.CacheWalkingDistanceEntity
import com.galvemex.health.model.device.HCIntervalLoggingWalkingDistance

internal class CacheWalkingDistanceRepositoryImpl(
    private val cacheWalkingDistanceDao: CacheWalkingDistanceDao
) : CacheWalkingDistanceRepository {

    override suspend fun saveWalkingDistances(
        dataSetId: Long,
        walkingDistances: List<HCIntervalLoggingWalkingDistance>
    ) {
        // Produces one entity per sample, in input order, each stamped with the same dataSetId, so
        // a three-item list yields three entities.
        val distanceEntities = walkingDistances.map {
            CacheWalkingDistanceEntity.create(
                dataSetId = dataSetId,
                walkingDistance = it
            )
        }
        cacheWalkingDistanceDao.insertSuspend(distanceEntities)
    }
}
