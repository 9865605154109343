/*
 * Result values for a clear of health records that have no start time.
 */
package com.galvemex.health.storage

internal enum class ClearLegacyHealthRecordsResult {
    RECORDS_CLEARED,
    RECORDS_NOT_FOUND,
}
