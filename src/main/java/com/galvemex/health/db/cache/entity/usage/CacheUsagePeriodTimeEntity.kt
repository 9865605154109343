/*
 * Stores one usage period as a Room row owned by a cached device data set, holding the period's
 * boot cycle id, start time, duration and sequence number. The create factory copies an
 * HCUsagePeriodsTime into a new row under a given data set id. Deleting the parent data set row
 * deletes its periods through the cascading foreign key.
 */
package com.galvemex.health.db.cache.entity.usage

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

import com.galvemex.health.db.cache.entity.DeviceDataSetEntity
import com.galvemex.health.model.device.HCUsagePeriodsTime

/**
 * Indexing device_data_set_id serves the cascade delete and per-data-set queries. Without the
 * index, Room warns at compile time about an unindexed foreign-key column.
 */
@Entity(
    tableName = CacheUsagePeriodTimeEntity.TABLE_NAME,
    foreignKeys = [
        ForeignKey(
            entity = DeviceDataSetEntity::class,
            parentColumns = ["cache_data_set_id"],
            childColumns = [CacheUsagePeriodTimeEntity.COLUMN_DEVICE_DATA_SET_ID],
            onDelete = ForeignKey.CASCADE
        ),
    ],
    indices = [
        Index(CacheUsagePeriodTimeEntity.COLUMN_DEVICE_DATA_SET_ID),
    ]
)
internal data class CacheUsagePeriodTimeEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID)
    val id: Long,
    @ColumnInfo(name = COLUMN_DEVICE_DATA_SET_ID)
    val deviceDataSetId: Long,
    @ColumnInfo(name = COLUMN_BOOT_CYCLE_ID)
    val bootCycleId: Long,
    @ColumnInfo(name = COLUMN_START_TIME)
    val startTime: Int,
    @ColumnInfo(name = COLUMN_DURATION)
    val duration: Int,
    @ColumnInfo(name = COLUMN_SEQUENCE_NUMBER)
    val seqNumber: Int
) {
    companion object {
        const val TABLE_NAME = "cache_usage_period_time"

        private const val COLUMN_ID = "cache_usage_period_time_id"
        private const val COLUMN_DEVICE_DATA_SET_ID = "device_data_set_id"
        private const val COLUMN_BOOT_CYCLE_ID = "boot_cycle_id"
        private const val COLUMN_START_TIME = "start_time"
        private const val COLUMN_DURATION = "duration"
        private const val COLUMN_SEQUENCE_NUMBER = "sequence_number"

        /**
         * Passing id 0 leaves key assignment to Room on insert, so repeated create calls for the
         * same period produce distinct rows rather than replacing one.
         */
        fun create(
            dataSetId: Long,
            usagePeriodTime: HCUsagePeriodsTime
        ) = CacheUsagePeriodTimeEntity(
            id = 0,
            deviceDataSetId = dataSetId,
            bootCycleId = usagePeriodTime.bootCycleId,
            startTime = usagePeriodTime.startTime,
            duration = usagePeriodTime.duration,
            seqNumber = usagePeriodTime.seqNumber
        )
    }
}
