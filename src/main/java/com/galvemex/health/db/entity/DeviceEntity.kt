package com.galvemex.health.db.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.Instant

/**
 * One row per device serial number with its sync bookkeeping: fitting time, last sync date, the
 * sync flag and the last logged and synced sequence number of each device log.
 */
@Entity(tableName = DeviceEntity.TABLE_NAME)
data class DeviceEntity(
    @PrimaryKey @ColumnInfo(name = COLUMN_SERIAL_NUMBER) val serialNumber: String,
    @ColumnInfo(name = COLUMN_FITTING_TIME) val fittingTime: Instant?,
    @ColumnInfo(name = COLUMN_LAST_SYNC_DATE) val lastSyncDate: Instant?,
    @ColumnInfo(name = COLUMN_IS_SYNC_ENABLED) val isSyncEnabled: Boolean,
    @Embedded(prefix = PREFIX_LOGGED) val loggedSeqNumbers: SeqNumbers,
    @Embedded(prefix = PREFIX_SYNCED) val syncedSeqNumbers: SeqNumbers,
) {
    companion object {
        const val TABLE_NAME = "device"
        const val COLUMN_SERIAL_NUMBER = "serial_number"
        const val COLUMN_FITTING_TIME = "fitting_time"
        const val COLUMN_LAST_SYNC_DATE = "last_sync_date"
        const val COLUMN_IS_SYNC_ENABLED = "is_sync_enabled"
        const val PREFIX_LOGGED = "logged_"
        const val PREFIX_SYNCED = "synced_"

        fun create(serialNumber: String) = DeviceEntity(
            serialNumber = serialNumber,
            fittingTime = null,
            lastSyncDate = null,
            isSyncEnabled = false,
            loggedSeqNumbers = SeqNumbers.getDefault(),
            syncedSeqNumbers = SeqNumbers.getDefault(),
        )
    }
}
