/*
 * Declares reads of ambient time per boot cycle or per request, with its writes and deletions
 * keyed by logged interval id.
 */
package com.galvemex.health.storage.repository

import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.model.log.AmbientTime
import com.galvemex.health.model.log.HealthLog

internal interface AmbientTimeRepository {
    /**
     * Items of one device's boot cycle, except the listed interval ids.
     */
    suspend fun getAmbientTime(ofDevice: String, bootCycleId: Long, intervalsToIgnoreIds: List<Long>): List<HealthLog.Item<AmbientTime>>

    /**
     * Ambient time as logged, without the streaming time of its intervals.
     */
    suspend fun getRawAmbientTime(request: HealthDataRequest): HealthLog<AmbientTime>
    suspend fun deleteAmbientTimeByIntervalIds(intervalIds: List<Long>)
    suspend fun saveAmbientTime(ambientTime: AmbientTime, intervalId: Long)
}
