/*
 * Declares reads of activity level time by boot cycle or by request, with writes and deletions per
 * logged interval id.
 */
package com.galvemex.health.storage.repository

import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.model.log.ActivityLevelTime
import com.galvemex.health.model.log.HealthLog

internal interface ActivityLevelTimeRepository {
    /**
     * Items of one device's boot cycle, leaving out the listed interval ids.
     */
    suspend fun getActivityTime(ofDevice: String, bootCycleId: Long, intervalsToIgnoreIds: List<Long>): List<HealthLog.Item<ActivityLevelTime>>
    suspend fun getActivityTime(request: HealthDataRequest): HealthLog<ActivityLevelTime>
    suspend fun deleteActivityTimeByIntervalIds(intervalIds: List<Long>)
    suspend fun saveActivityTime(activityTime: ActivityLevelTime, intervalId: Long)
}
