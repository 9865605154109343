/*
 * Wraps a backing manager of the raw type and uses mapResult to turn its per-device results into
 * another type on every fetch. The mapped map isn't cached. cancel and updateTimeout go straight
 * to the backing manager, so caching and expiry follow its rules.
 */
package com.galvemex.health.component.service.live.manager.sharedresult

import com.galvemex.health.common.Result
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveValueInternal
import com.galvemex.health.model.log.HealthValue

abstract class MappingSharedResultManager<T : HealthValue<T>, R : HealthValue<R>>(
    private val backingManager: SharedLiveResultManager<R, R>,
) : SharedLiveResultManager<T, R> {

    final override fun fetchResult(): Map<DeviceInfo, Result<LiveValueInternal<T>>> =
        backingManager.fetchResult().let(::mapResult)

    final override fun cancel() {
        backingManager.cancel()
    }

    final override fun updateTimeout(seconds: Double) {
        backingManager.updateTimeout(seconds)
    }

    abstract fun mapResult(receivedResult: Map<DeviceInfo, Result<LiveValueInternal<R>>>): Map<DeviceInfo, Result<LiveValueInternal<T>>>

}
