/*
 * Declares suspending calls that read the cached sequence number range for a serial number and
 * fitting date, and that store interval usage times under a data set id.
 */
package com.galvemex.health.cache.repository.intervallogging

import com.galvemex.health.model.cache.SeqNumbersRange
import com.galvemex.health.model.device.HCIntervalLoggingTime
import java.time.Instant

interface CacheIntervalRepository {

    suspend fun getCacheSeqNumbersRange(serialNumber: String, fittingDate: Instant): SeqNumbersRange

    suspend fun saveIntervals(dataSetId: Long, usageTimes: List<HCIntervalLoggingTime>)

}
