/*
 * Caches a per-device live result for a normalized timeout and refetches only when nothing is
 * cached or the expiry has passed. Subclasses supply fetchLiveValue and mapResult. A refresh
 * fetches, maps, writes the mapped map to LiveDataStorageManager and caches it, all under one
 * lock, so concurrent callers wait for one fetch and then share its map. cancel and a changed
 * timeout clear the cache, so the next fetchResult refetches.
 */
package com.galvemex.health.component.service.live.manager.sharedresult

import com.galvemex.health.common.Result
import com.galvemex.health.component.service.live.manager.LiveDataStorageManager
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveValueInternal
import com.galvemex.health.model.log.HealthValue
import com.galvemex.health.utils.datetime.TimeHelper
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.runBlocking

abstract class BaseSharedLiveResultManager<T : HealthValue<T>, R : HealthValue<R>>(
    initTimeout: Double,
    private val liveDataStorageManager: LiveDataStorageManager,
) : SharedLiveResultManager<T, R> {

    private var result: Map<DeviceInfo, Result<LiveValueInternal<T>>>? = null
    private val lock = Any()
    private val expirationTimeMillis = AtomicLong(DEFAULT_EXPIRATION_TIME)

    /**
     * Held in milliseconds after normalizing. A timeout of 0 makes every fetchResult refresh,
     * because the expiry then equals the time read before the fetch.
     */
    private var timeout = initTimeout.normalizeTimeout()

    abstract fun fetchLiveValue(): Map<DeviceInfo, Result<LiveValueInternal<R>>>

    abstract fun mapResult(receivedResult: Map<DeviceInfo, Result<LiveValueInternal<R>>>): Map<DeviceInfo, Result<LiveValueInternal<T>>>

    final override fun fetchResult(): Map<DeviceInfo, Result<LiveValueInternal<T>>> {
        synchronized(lock) {
            val currentTimeMillis = TimeHelper.currentTimeMillis()
            val result = this.result

            return if (result == null || expirationTimeMillis.get() <= currentTimeMillis) {
                // Value will expire in the `timeout` ms counted from before the fetch
                expirationTimeMillis.set(currentTimeMillis + timeout)
                refreshResult()
            } else {
                result
            }
        }
    }

    final override fun cancel() {
        synchronized(lock) {
            expirationTimeMillis.set(DEFAULT_EXPIRATION_TIME)
            result = null
        }
    }

    final override fun updateTimeout(seconds: Double) {
        val newTimeout = seconds.normalizeTimeout()
        // Only a change in the normalized value clears the cache: 2.0 and 2.0001 seconds both give
        // 1995 ms, so the cache is kept.
        if (timeout != newTimeout) {
            timeout = newTimeout
            cancel()
        }
    }

    private fun refreshResult(): Map<DeviceInfo, Result<LiveValueInternal<T>>> =
        fetchLiveValue().let(::mapResult).also { result ->
            runBlocking {
                liveDataStorageManager.storeLiveValue(result)
            }
            this.result = result
        }

    private fun Double.asMillis() = (this * ONE_SECOND_MILLIS).toLong()

    /**
     * Converts seconds to milliseconds, subtracts the 5 ms buffer and clamps to 0..4995. For
     * example, 2.0 gives 1995, 10.0 gives 4995 and 0.003 gives 0.
     */
    private fun Double.normalizeTimeout() = min(
        max(0L, asMillis() - TIMEOUT_DELAY_BUFFER_MILLIS),
        MAX_LIVE_VALUE_FETCH_TIMEOUT
    )

    companion object {
        const val DEFAULT_EXPIRATION_TIME = 0L
        const val TIMEOUT_DELAY_BUFFER_MILLIS = 5L
        const val MAX_LIVE_VALUE_FETCH_TIMEOUT = 4995L
        private const val ONE_SECOND_MILLIS = 1000
    }
}
