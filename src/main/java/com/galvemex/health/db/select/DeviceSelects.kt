package com.galvemex.health.db.select

import androidx.room.ColumnInfo
import java.time.Instant

/**
 * Sync flag of a device.
 */
data class DeviceSyncEnabledSelect(
    @ColumnInfo(name = "serial_number") val device: String,
    @ColumnInfo(name = "is_sync_enabled") val isSyncEnabled: Boolean,
)

/**
 * Last sync date of a device that has been synced.
 */
data class DeviceSyncDateSelect(
    @ColumnInfo(name = "serial_number") val device: String,
    @ColumnInfo(name = "last_sync_date") val syncDate: Instant,
)
