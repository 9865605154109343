package com.galvemex.health.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.galvemex.health.model.CurrentIntervalContext

/**
 * Marks a stored interval as the still running interval of a device.
 */
@Entity(
    tableName = CurrentIntervalContextEntity.TABLE_NAME,
    primaryKeys = [CurrentIntervalContextEntity.COLUMN_DEVICE_SERIAL, CurrentIntervalContextEntity.COLUMN_INTERVAL_ID],
    indices = [Index(value = [CurrentIntervalContextEntity.COLUMN_INTERVAL_ID])],
    foreignKeys = [ForeignKey(
        entity = LogIntervalEntity::class,
        parentColumns = ["id"],
        childColumns = [CurrentIntervalContextEntity.COLUMN_INTERVAL_ID],
        onDelete = ForeignKey.CASCADE
    )]
)
/**
 * The separate index on interval_id serves the foreign key, because interval_id is the second
 * column of the composite key.
 */
data class CurrentIntervalContextEntity(
    @ColumnInfo(name = COLUMN_DEVICE_SERIAL) val deviceSerial: String,
    @ColumnInfo(name = COLUMN_INTERVAL_ID) val intervalId: Long,
    @ColumnInfo(name = COLUMN_LOGGING_TYPE) val loggingType: CurrentIntervalContext.LoggingType,
) {
    /**
     * Passes serial, interval id and logging type to the domain constructor in that order.
     */
    fun toDomain() = CurrentIntervalContext(deviceSerial, intervalId, loggingType)

    companion object {
        const val TABLE_NAME = "current_interval_context"
        const val COLUMN_DEVICE_SERIAL = "device_serial"
        const val COLUMN_INTERVAL_ID = "interval_id"
        const val COLUMN_LOGGING_TYPE = "logging_type"

        fun create(context: CurrentIntervalContext) =
            CurrentIntervalContextEntity(context.deviceSerial, context.intervalId, context.loggingType)
    }
}
