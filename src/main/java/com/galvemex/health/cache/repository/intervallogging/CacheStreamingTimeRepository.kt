/*
 * Declares how streaming-time samples are saved to the cache under the supplied data set id.
 */
package com.galvemex.health.cache.repository.intervallogging

import com.galvemex.health.model.device.HCIntervalLoggingStreamingTime

internal interface CacheStreamingTimeRepository {

    suspend fun saveStreamingTimes(
        dataSetId: Long,
        streamingTimes: List<HCIntervalLoggingStreamingTime>
    )
}
