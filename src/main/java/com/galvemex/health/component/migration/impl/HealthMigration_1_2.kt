/*
 * Migrates stored data from version 1 to 2 by clearing legacy health records once. It then records
 * that the clearing happened, so later runs return early. The flag is written after the clear
 * whatever result comes back, including results other than cleared or not found.
 */
package com.galvemex.health.component.migration.impl

import com.galvemex.health.component.migration.HealthMigration
import com.galvemex.health.logger.logD
import com.galvemex.health.storage.ClearLegacyHealthRecordsResult
import com.galvemex.health.storage.reader.DataStorage

private const val TAG = "HCMigration_1_2"

internal object HealthMigration_1_2 : HealthMigration(
    fromDataVersion = 1,
    toDataVersion = 2,
) {

    override suspend fun migrate(dataStorage: DataStorage) {
        // Returning here skips both the clear and the flag write.
        if (dataStorage.isLegacyHealthRecordsCleared()) {
            logD(tag = TAG, message = "Skipping auto legacy health records removal because they were previously removed.")
            return
        }
        val result = dataStorage.clearLegacyHealthRecords()
        // The result only selects a log message; it does not affect what happens next.
        when (result) {
            ClearLegacyHealthRecordsResult.RECORDS_CLEARED -> {
                logD(tag = TAG, message = "Legacy health records removed.")
            }

            ClearLegacyHealthRecordsResult.RECORDS_NOT_FOUND -> {
                logD(tag = TAG, message = "Legacy health records not found.")
            }

            else -> {
            }
        }
        // Remember that the legacy records were cleared, so the removal is skipped next time.
        dataStorage.setLegacyHealthRecordsCleared()
    }
}
