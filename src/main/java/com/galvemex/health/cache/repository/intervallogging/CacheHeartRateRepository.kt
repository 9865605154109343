/*
 * Declares suspending calls that read the cached sequence number range for a serial number and
 * fitting date, and that store heart rate samples per data set.
 */
package com.galvemex.health.cache.repository.intervallogging

import com.galvemex.health.model.cache.SeqNumbersRange
import com.galvemex.health.model.device.HCHeartRate
import java.time.Instant

interface CacheHeartRateRepository {

    suspend fun getCacheSeqNumbersRange(serialNumber: String, fittingDate: Instant): SeqNumbersRange

    suspend fun saveHeartRates(dataSetId: Long, heartRateList: List<HCHeartRate>)

}
