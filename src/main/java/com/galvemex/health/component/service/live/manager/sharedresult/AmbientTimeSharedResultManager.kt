/*
 * Turns a shared live result of combined ambient and streaming time into per-device ambient time
 * statistics. Fetching, caching and timeout handling are left to the backing manager, and this
 * class only reshapes each device's value on every fetch.
 */
package com.galvemex.health.component.service.live.manager.sharedresult

import com.galvemex.health.common.Result
import com.galvemex.health.common.map
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveValueInternal
import com.galvemex.health.model.log.AmbientAndStreamingTime
import com.galvemex.health.model.log.AmbientTimeStatistics

class AmbientTimeSharedResultManager(
    backingManager: SingleTypeSharedResultManager<AmbientAndStreamingTime>,
) : MappingSharedResultManager<AmbientTimeStatistics, AmbientAndStreamingTime>(backingManager) {

    /**
     * Copies the seven ambient categories into AmbientTimeStatistics and carries serviceData over
     * unchanged. When the device reported no ambientTime, INITIAL is used instead, so each device
     * still gets a value.
     */
    private fun toAmbientTimeLiveValue(liveValue: LiveValueInternal<AmbientAndStreamingTime>): LiveValueInternal<AmbientTimeStatistics> =
        LiveValueInternal(
            liveValue.value.ambientTime?.run { AmbientTimeStatistics(speechInQuiet, quiet, speechInNoise, noise, reverberantSpeech, inCar, music) }
                ?: AmbientTimeStatistics.INITIAL,
            liveValue.serviceData,
        )

    override fun mapResult(
        receivedResult: Map<DeviceInfo, Result<LiveValueInternal<AmbientAndStreamingTime>>>,
    ): Map<DeviceInfo, Result<LiveValueInternal<AmbientTimeStatistics>>> =
        receivedResult.mapValues { it.value.map(::toAmbientTimeLiveValue) }
}
