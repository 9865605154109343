/*
 * Returns heart rate live values straight from the collector's sharedResult on each call, with no
 * caching or expiry here. cancel and updateTimeout do nothing, so timeout settings have no effect
 * on this manager.
 */
package com.galvemex.health.component.service.live.manager.sharedresult

import com.galvemex.health.common.Result
import com.galvemex.health.component.service.live.LiveHeartRateCollector
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveValueInternal
import com.galvemex.health.model.log.HeartRate

internal class HeartRateSharedResultManager(
    private val heartRateCollector: LiveHeartRateCollector
) : SharedLiveResultManager<HeartRate, HeartRate> {

    override fun cancel() = Unit

    override fun updateTimeout(seconds: Double) = Unit

    override fun fetchResult(): Map<DeviceInfo, Result<LiveValueInternal<HeartRate>>> = heartRateCollector.sharedResult
}
