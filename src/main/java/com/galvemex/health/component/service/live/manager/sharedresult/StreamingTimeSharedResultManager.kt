/*
 * Derives per-device streaming time from the combined ambient and streaming time result of a
 * backing manager, which does the fetching, caching and timeout handling. Only the value inside
 * each device's Result is reshaped, on every fetch.
 */
package com.galvemex.health.component.service.live.manager.sharedresult

import com.galvemex.health.common.Result
import com.galvemex.health.common.map
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveValueInternal
import com.galvemex.health.model.log.AmbientAndStreamingTime
import com.galvemex.health.model.log.StreamingTime

class StreamingTimeSharedResultManager(
    backingManager: SingleTypeSharedResultManager<AmbientAndStreamingTime>,
) : MappingSharedResultManager<StreamingTime, AmbientAndStreamingTime>(backingManager) {

    /**
     * Falls back to StreamingTime.INITIAL when streamingTime is null and keeps serviceData, so
     * each device still gets a value.
     */
    private fun toStreamingTimeLiveValue(liveValue: LiveValueInternal<AmbientAndStreamingTime>): LiveValueInternal<StreamingTime> =
        LiveValueInternal(
            liveValue.value.streamingTime ?: StreamingTime.INITIAL,
            liveValue.serviceData,
        )

    override fun mapResult(
        receivedResult: Map<DeviceInfo, Result<LiveValueInternal<AmbientAndStreamingTime>>>,
    ): Map<DeviceInfo, Result<LiveValueInternal<StreamingTime>>> =
        receivedResult.mapValues { it.value.map(::toStreamingTimeLiveValue) }
}
