/*
 * Declares storage for HealthLogCacheState records. Lookups go by metric type and interval, and
 * changes cover adding, removing by state or by id (one at a time or in lists) and clearing
 * everything.
 */
package com.galvemex.health.storage.repository

import com.galvemex.health.MetricType
import com.galvemex.health.model.HealthLogCacheState
import com.galvemex.health.model.Source
import com.galvemex.health.utils.datetime.Interval

internal interface HealthLogCacheStateRepository {

    suspend fun getHealthLogCacheStates(
        type: MetricType,
        interval: Interval
    ): List<HealthLogCacheState>

    /**
     * This lookup narrows the type-and-interval query further by device serial and Source.
     */
    suspend fun getHealthLogCacheStates(
        deviceSerial: String,
        type: MetricType,
        interval: Interval,
        source: Source
    ): List<HealthLogCacheState>

    suspend fun addHealthLogCacheState(state: HealthLogCacheState)

    suspend fun addHealthLogCacheStates(states: List<HealthLogCacheState>)

    suspend fun removeHealthLogCacheState(state: HealthLogCacheState)

    suspend fun removeHealthLogCacheStates(states: List<HealthLogCacheState>)

    suspend fun removeHealthLogCacheStateById(id: String)

    suspend fun removeHealthLogCacheStateByIds(ids: List<String>)

    suspend fun deleteAll()
}
