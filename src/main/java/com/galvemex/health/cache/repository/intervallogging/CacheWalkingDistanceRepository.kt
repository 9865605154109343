/*
 * Declares the contract for caching walking-distance samples, all tied to one data set id per
 * call.
 */
package com.galvemex.health.cache.repository.intervallogging

import com.galvemex.health.model.device.HCIntervalLoggingWalkingDistance

internal interface CacheWalkingDistanceRepository {

    suspend fun saveWalkingDistances(
        dataSetId: Long,
        walkingDistances: List<HCIntervalLoggingWalkingDistance>
    )
}
