package com.galvemex.health.log

import com.galvemex.health.MetricType
import com.galvemex.health.model.HealthLogCacheState
import com.galvemex.health.model.Source
import com.galvemex.health.model.combined
import com.galvemex.health.storage.repository.HealthLogCacheStateRepository
import com.galvemex.health.utils.datetime.Interval
import com.galvemex.health.utils.toDateInterval

/**
 * This class stores and retrieves details about which sources have been cached in the database for a given time range
 * @param healthLogCacheStateRepository the database repository (storage layer) used to persist the cache states
 */
internal class HealthLogCacheStateManager(
    private val healthLogCacheStateRepository: HealthLogCacheStateRepository
) {

    /**
     * Stores a new cache state which was fetched from a device.
     * The previous cache states are replaced by copies that also cover the interval of the new cache state.
     */
    private suspend fun storeCacheStateForDeviceSource(
        cacheState: HealthLogCacheState,
        currentStates: List<HealthLogCacheState>
    ) {
        // Each current state is widened to also cover the new device state's interval. The new
        // state itself is never stored; its range survives only through these copies.
        val updatedStates = currentStates.map {
            HealthLogCacheState.create(
                it.deviceSerial, it.source, it.type,
                Interval(
                    minOf(it.interval.start, cacheState.interval.start),
                    maxOf(it.interval.end, cacheState.interval.end)
                )
            )
        }

        // Old rows go first, so the stretched copies are the only entries left for these matches
        // once both calls finish.
        healthLogCacheStateRepository.removeHealthLogCacheStateByIds(currentStates.map { it.id })
        healthLogCacheStateRepository.addHealthLogCacheStates(updatedStates)
    }

    /**
     * Merges the new cache state with the current ones, stores the merged states that are new
     * and removes the current states that were merged away.
     */
    private suspend fun storeCacheStateForExternalSource(
        cacheState: HealthLogCacheState,
        currentStates: List<HealthLogCacheState>
    ) {
        // States that the merge leaves unchanged appear on both sides and drop out of both
        // differences, so their rows are left alone.
        val combinedStates = (currentStates + cacheState).combined()
        val statesToRemove = currentStates - combinedStates
        val newCacheStates = combinedStates - currentStates

        // Here merged states are added before the merged-away ones are removed, the reverse of the
        // device path.
        healthLogCacheStateRepository.addHealthLogCacheStates(newCacheStates)
        healthLogCacheStateRepository.removeHealthLogCacheStateByIds(statesToRemove.map { it.id })
    }

    /**
     * Adds a new cache state and solves potential cache state overlaps
     *
     * @param healthLogCacheState contains the information which source, metric type, time interval and device serial which got synced
     */
    suspend fun addHealthLogCacheState(healthLogCacheState: HealthLogCacheState) {
        // Only states with the same serial, metric type and source, queried with the new state's
        // interval, take part in the overlap handling.
        val currentCacheStates = healthLogCacheStateRepository.getHealthLogCacheStates(
            deviceSerial = healthLogCacheState.deviceSerial,
            type = healthLogCacheState.type,
            interval = healthLogCacheState.interval,
            source = healthLogCacheState.source
        )
        // With nothing to reconcile, the new state is stored as given.
        if (currentCacheStates.isEmpty()) {
            healthLogCacheStateRepository.addHealthLogCacheState(healthLogCacheState)
        } else {
            // Device states are widened to cover the new state, while states from other sources
            // are merged.
            if (healthLogCacheState.source == Source.DEVICE) {
                storeCacheStateForDeviceSource(healthLogCacheState, currentCacheStates)
            } else {
                storeCacheStateForExternalSource(healthLogCacheState, currentCacheStates)
            }
        }
    }

    /**
     * Builds the metadata for the given metric and interval; the first and last merged cache intervals
     * are clipped to the requested interval.
     */
    suspend fun checkHealthLogCacheState(
        type: MetricType,
        interval: Interval
    ): HealthLogMetadata {
        val states = healthLogCacheStateRepository.getHealthLogCacheStates(
            type = type,
            interval = interval
        )
        return HealthLogMetadata(
            metric = type,
            interval = interval.toDateInterval(),
            syncedDateIntervals = when {
                // If one stored state covers the whole request, the answer is exactly the
                // requested interval, with nothing to clip.
                states.any { cacheState -> cacheState.interval.contains(interval) } -> listOf(
                    interval
                )

                // Example: a request for 10–20 with merged states 5–12 and 14–25 yields 10–12 and
                // 14–20.
                states.isNotEmpty() -> {
                    states
                        .combined()
                        .map { it.interval }
                        .toMutableList()
                        .let { intervals ->
                            val firstInterval = intervals.removeFirstOrNull()
                                ?.let {
                                    it.copy(
                                        start = maxOf(it.start, interval.start),
                                        end = minOf(it.end, interval.end)
                                    )
                                }
                            // When only one merged interval exists, it was already taken as the
                            // first one, so this is null and that single interval is clipped on
                            // both ends.
                            val lastInterval = intervals.removeLastOrNull()
                                ?.let { it.copy(end = minOf(it.end, interval.end)) }
                            // Null placeholders for a missing first or last interval are dropped,
                            // so the middle intervals keep their order.
                            mutableListOf<Interval?>().apply {
                                add(firstInterval)
                                addAll(intervals)
                                add(lastInterval)
                            }.filterNotNull()
                        }
                }

                else -> listOf()
            }.map { interval -> interval.toDateInterval() }
        )

    }
}
