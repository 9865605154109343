/*
 * Contract for interval-logged distance: reading by boot cycle and device while skipping listed
 * intervals, reading by request, saving and deleting by interval id.
 */
package com.galvemex.health.storage.repository

import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.model.log.Distance
import com.galvemex.health.model.log.HealthLog

internal interface DistanceRepository {
    suspend fun getDistance(bootCycleId: Long, ofDevice: String, intervalsToIgnoreIds: List<Long>): List<HealthLog.Item<Distance>>
    suspend fun getDistance(request: HealthDataRequest): HealthLog<Distance>
    suspend fun deleteDistanceByIntervalIds(intervalIds: List<Long>)
    suspend fun saveDistance(distance: Distance, intervalId: Long)
}
