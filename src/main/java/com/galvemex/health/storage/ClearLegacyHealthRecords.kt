package com.galvemex.health.storage

import com.galvemex.health.storage.repository.HeartRateRepository
import com.galvemex.health.storage.repository.IntervalRepository
import com.galvemex.health.storage.repository.UsageTimeRepository

/**
 * Deletes interval, usage time and heart rate records that have no start time.
 */
internal suspend fun DataStorageImpl.clearLegacyHealthRecords(): ClearLegacyHealthRecordsResult {
    // The deletes run in sequence. If one throws, the later ones are skipped.
    intervalRepository.deleteIntervalRecordsWithoutStartTime()
    usageTimeRepository.deleteUsageTimeRecordsWithoutStartTime()
    heartRateRepository.deleteHeartRateRecordsWithoutStartTime()

    // Delete results are not checked, so RECORDS_CLEARED is returned even when nothing matched.
    return ClearLegacyHealthRecordsResult.RECORDS_CLEARED
}
