/*
 * Declares a suspending call that stores interval-logging activity times under a data set id.
 */
package com.galvemex.health.cache.repository.intervallogging

import com.galvemex.health.model.device.HCIntervalLoggingActivityTime

interface CacheActivityTimeRepository {

    suspend fun saveActivityTimes(dataSetId: Long, activityTimes: List<HCIntervalLoggingActivityTime>)

}
