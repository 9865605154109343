/*
 * Declares the contract for caching running-distance samples under a given data set id.
 */
package com.galvemex.health.cache.repository.intervallogging

import com.galvemex.health.model.device.HCIntervalLoggingRunningDistance

internal interface CacheRunningDistanceRepository {

    suspend fun saveRunningDistances(
        dataSetId: Long,
        distances: List<HCIntervalLoggingRunningDistance>
    )
}
