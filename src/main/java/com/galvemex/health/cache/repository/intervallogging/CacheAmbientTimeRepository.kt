/*
 * Declares a suspending call that stores interval-logging ambient times under a data set id.
 */
package com.galvemex.health.cache.repository.intervallogging

import com.galvemex.health.model.device.HCIntervalLoggingAmbientTime

interface CacheAmbientTimeRepository {

    suspend fun saveAmbientTimes(dataSetId: Long, ambientTimes: List<HCIntervalLoggingAmbientTime>)

}
