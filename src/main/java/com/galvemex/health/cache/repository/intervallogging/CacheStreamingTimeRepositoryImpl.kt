/*
 * Turns streaming-time samples into CacheStreamingTimeEntity rows and writes them through
 * CacheStreamingTimeDao, all in a single insert per call.
 */
package com.galvemex.health.cache.repository.intervallogging

import com.galvemex.health.db.cache.dao.intervallogging.CacheStreamingTimeDao
import com.galvemex.health.db.cache.entity.intervallogging.CacheStreamingTimeEntity
import com.galvemex.health.model.device.HCIntervalLoggingStreamingTime

internal class CacheStreamingTimeRepositoryImpl(
    private val cacheStreamingTimeDao: CacheStreamingTimeDao
) : CacheStreamingTimeRepository {

    override suspend fun saveStreamingTimes(
        dataSetId: Long,
        streamingTimes: List<HCIntervalLoggingStreamingTime>
    ) {
        // Each streaming time becomes one entity in the same order, all bound to dataSetId, and
        // nothing is filtered or deduplicated here.
        val uploadedStreamingTimeEntries = streamingTimes.map {
            CacheStreamingTimeEntity.create(
                dataSetId = dataSetId,
                streamingTime = it
            )
        }
        // Runs only after every entity has been built.
        cacheStreamingTimeDao.insertSuspend(uploadedStreamingTimeEntries)
    }
}
