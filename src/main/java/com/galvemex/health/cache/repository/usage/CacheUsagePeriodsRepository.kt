package com.galvemex.health.cache.repository.usage

import com.galvemex.health.model.cache.SeqNumbersRange
import com.galvemex.health.model.device.HCUsagePeriodExerciseMinutes
import com.galvemex.health.model.device.HCUsagePeriodsDoubleTapStats
import com.galvemex.health.model.device.HCUsagePeriodsTime
import com.galvemex.health.model.device.HCUsagePeriodsTimeOfBoot
import java.time.Instant

/**
 * Repository interface for handling local storage of usage periods data.
 */
interface CacheUsagePeriodsRepository {
    /**
     * Returns the sequence number range for given [serialNumber] and [fittingDate].
     */
    suspend fun getCacheSeqNumbersRange(serialNumber: String, fittingDate: Instant): SeqNumbersRange?

    /**
     * Saves list of usage periods data to the local storage for given [dataSetId].
     */
    suspend fun saveUsagePeriods(
        dataSetId: Long,
        usagePeriodTime: List<HCUsagePeriodsTime>,
        usagePeriodsTimeOfBoot: List<HCUsagePeriodsTimeOfBoot>,
        usagePeriodDoubleTapStats: List<HCUsagePeriodsDoubleTapStats>,
        usagePeriodExerciseMinutes: List<HCUsagePeriodExerciseMinutes>,
    )
}
