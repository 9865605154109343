/*
 * Declares the step-count storage operations: reads by boot cycle and device that skip the given
 * interval ids, reads driven by a HealthDataRequest, deletion by interval ids, and saving one
 * StepCount under an interval id.
 */
package com.galvemex.health.storage.repository

import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.StepCount

internal interface StepCountRepository {
    suspend fun getStepCount(
        bootCycleId: Long,
        ofDevice: String,
        intervalsToIgnoreIds: List<Long>
    ): List<HealthLog.Item<StepCount>>

    suspend fun getStepCount(request: HealthDataRequest): HealthLog<StepCount>

    suspend fun deleteStepCountByIntervalIds(intervalIds: List<Long>)

    suspend fun saveStepCount(stepCount: StepCount, intervalId: Long)
}
