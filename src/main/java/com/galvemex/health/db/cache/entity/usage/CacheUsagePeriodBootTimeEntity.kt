/*
 * Records one device boot time as a Room row owned by a cached device data set. create copies
 * unixTimeOfBoot and the sequence number from an HCUsagePeriodsTimeOfBoot. Rows are removed by
 * cascade when their parent DeviceDataSetEntity row is deleted, and the indexed foreign-key column
 * keeps that lookup from scanning the table.
 */
package com.galvemex.health.db.cache.entity.usage

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

import com.galvemex.health.db.cache.entity.DeviceDataSetEntity
import com.galvemex.health.model.device.HCUsagePeriodsTimeOfBoot

@Entity(
    tableName = CacheUsagePeriodBootTimeEntity.TABLE_NAME,
    foreignKeys = [
        ForeignKey(
            entity = DeviceDataSetEntity::class,
            parentColumns = ["cache_data_set_id"],
            childColumns = [CacheUsagePeriodBootTimeEntity.COLUMN_DEVICE_DATA_SET_ID],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = arrayOf(
        Index(value = [CacheUsagePeriodBootTimeEntity.COLUMN_DEVICE_DATA_SET_ID])
    )
)
data class CacheUsagePeriodBootTimeEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = COLUMN_ID) val id: Long,
    @ColumnInfo(name = COLUMN_DEVICE_DATA_SET_ID) val deviceDataSetId: Long,
    @ColumnInfo(name = COLUMN_BOOT_TIME) val bootTime: Long,
    @ColumnInfo(name = COLUMN_SEQUENCE_NUMBER) val seqNumber: Int
) {

    companion object {
        const val TABLE_NAME = "cache_usage_period_boot_time"
        private const val COLUMN_ID = "cache_usage_period_boot_time_id"
        private const val COLUMN_DEVICE_DATA_SET_ID = "device_data_set_id"
        /**
         * The Kotlin property is bootTime, but the stored column is named time, so raw queries
         * against this table must use the column name.
         */
        private const val COLUMN_BOOT_TIME = "time"
        private const val COLUMN_SEQUENCE_NUMBER = "sequence_number"

        /**
         * The boot time is copied unchanged as a Long, so whatever unit the model uses is what
         * gets stored. The id of 0 lets Room generate the key.
         */
        fun create(dataSetId: Long, usagePeriodBootTime: HCUsagePeriodsTimeOfBoot): CacheUsagePeriodBootTimeEntity = CacheUsagePeriodBootTimeEntity(
            id = 0,
            deviceDataSetId = dataSetId,
            bootTime = usagePeriodBootTime.unixTimeOfBoot,
            seqNumber = usagePeriodBootTime.seqNumber
        )
    }
}
