/*
 * Persists a HealthLogCacheState with its interval flattened into two Instant columns. The row
 * belongs to a device through the serial foreign key, so a matching DeviceEntity row must exist
 * before insert. Deleting that device removes all of its cache states. The mapper
 * toHealthLogCacheState turns the row back into the domain type.
 */
package com.galvemex.health.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.galvemex.health.MetricType
import com.galvemex.health.model.HealthLogCacheState
import com.galvemex.health.model.Source
import java.time.Instant

/**
 * A stored [HealthLogCacheState].
 */
@Entity(
    tableName = HealthLogCacheStateEntity.TABLE_NAME,
    indices = [Index(value = [HealthLogCacheStateEntity.COLUMN_DEVICE_SERIAL])],
    foreignKeys = [ForeignKey(
        entity = DeviceEntity::class,
        parentColumns = [DeviceEntity.COLUMN_SERIAL_NUMBER],
        childColumns = [HealthLogCacheStateEntity.COLUMN_DEVICE_SERIAL],
        onDelete = ForeignKey.CASCADE
    )]
)
/**
 * The id is a String supplied by the caller rather than generated. Writing the same id twice
 * collides on the primary key.
 */
data class HealthLogCacheStateEntity(
    @PrimaryKey @ColumnInfo(name = COLUMN_ID) val id: String,
    @ColumnInfo(name = COLUMN_DEVICE_SERIAL) val deviceSerial: String,
    @ColumnInfo(name = COLUMN_SOURCE) val source: Source,
    @ColumnInfo(name = COLUMN_TYPE) val type: MetricType,
    @ColumnInfo(name = COLUMN_START) val start: Instant,
    @ColumnInfo(name = COLUMN_END) val end: Instant,
) {
    companion object {
        const val TABLE_NAME = "health_log_cache_state"
        const val COLUMN_ID = "id"
        const val COLUMN_DEVICE_SERIAL = "device_serial"
        const val COLUMN_SOURCE = "source"
        const val COLUMN_TYPE = "type"
        /**
         * The stored column names are time_start and time_end even though the properties are start
         * and end. Hand-written queries must use the column names.
         */
        const val COLUMN_START = "time_start"
        const val COLUMN_END = "time_end"

        /**
         * Splits state.interval into start and end. toHealthLogCacheState rebuilds it as
         * Interval(start, end).
         */
        fun create(state: HealthLogCacheState) = HealthLogCacheStateEntity(
            id = state.id,
            deviceSerial = state.deviceSerial,
            source = state.source,
            type = state.type,
            start = state.interval.start,
            end = state.interval.end,
        )
    }
}
