package com.galvemex.health.model.cache

import com.galvemex.health.device.dto.LastSeqNumbers
import java.time.Instant

/**
 * Per device and [type], how far cached data sets have been read from the device or consumed by
 * an operation.
 *
 * @property lastDataSetId id of the last data set the operation has processed; null when none
 * @property isEnabled whether data sets are kept for the operation
 * @property fittingDate READ only: the device fitting the read positions belong to
 * @property readSeqNumbers READ only: the newest entry read so far of each device log
 */
data class DataSetContext(
    val deviceSerialNumber: String,
    val type: Type,
    val lastDataSetId: Long?,
    val isEnabled: Boolean,
    val fittingDate: Instant? = null,
    val readSeqNumbers: LastSeqNumbers? = null,
) {
    /**
     * READ tracks reading from the device; SYNCING and LOGGING the operations consuming the data.
     */
    enum class Type {
        READ,
        SYNCING,
        LOGGING,
    }
}
