package com.galvemex.health.component.service.live.manager.sharedresult

import com.galvemex.health.common.Result
import com.galvemex.health.component.service.live.manager.LiveDataStorageManager
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveValueInternal
import com.galvemex.health.model.log.HealthValue

/**
 * Base implementation of [SharedLiveResultManager] for supporting a single type.
 *
 * @param T Raw result type
 * @param liveDataStorageManager Storage the fetched live values are written to
 * @constructor Create [SingleTypeSharedResultManager] with the given arguments
 */
abstract class SingleTypeSharedResultManager<T: HealthValue<T>>(
    initTimeout: Double,
    liveDataStorageManager: LiveDataStorageManager,
    private val liveResultProvider: () -> Map<DeviceInfo, Result<LiveValueInternal<T>>>
) : BaseSharedLiveResultManager<T, T>(initTimeout, liveDataStorageManager) {
    /**
     * Called only on a refresh, while the base class holds its lock.
     */
    override fun fetchLiveValue() = liveResultProvider()

    /**
     * Identity mapping, so the stored and cached values are exactly what the provider returned.
     */
    override fun mapResult(receivedResult: Map<DeviceInfo, Result<LiveValueInternal<T>>>): Map<DeviceInfo, Result<LiveValueInternal<T>>> =
        receivedResult
}
