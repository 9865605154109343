/*
 * Keeps one set of double-tap statistics as a Room row owned by a cached device data set: a tap
 * count, an accumulated latency held as a Long, and a sequence number. create copies these fields
 * from an HCUsagePeriodsDoubleTapStats and leaves the key at zero for Room to generate. Deleting
 * the parent DeviceDataSetEntity row cascades to every row that references it.
 */
package com.galvemex.health.db.cache.entity.usage

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

import com.galvemex.health.db.cache.entity.DeviceDataSetEntity
import com.galvemex.health.model.device.HCUsagePeriodsDoubleTapStats

@Entity(
    tableName = CacheUsagePeriodDoubleTapStatsEntity.TABLE_NAME,
    foreignKeys = [
        ForeignKey(
            entity = DeviceDataSetEntity::class,
            parentColumns = ["cache_data_set_id"],
            childColumns = [CacheUsagePeriodDoubleTapStatsEntity.COLUMN_DEVICE_DATA_SET_ID],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = arrayOf(
        Index(value = [CacheUsagePeriodDoubleTapStatsEntity.COLUMN_DEVICE_DATA_SET_ID])
    )
)
/**
 * count is an Int while accumulatedLatency is a Long, so the stored latency total can exceed Int
 * range even when the count fits.
 */
data class CacheUsagePeriodDoubleTapStatsEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = COLUMN_ID) val id: Long,
    @ColumnInfo(name = COLUMN_DEVICE_DATA_SET_ID) val deviceDataSetId: Long,
    @ColumnInfo(name = COLUMN_COUNT) val count: Int,
    @ColumnInfo(name = COLUMN_ACCUMULATED_LATENCY) val accumulatedLatency: Long,
    @ColumnInfo(name = COLUMN_SEQUENCE_NUMBER) val seqNumber: Int
) {

    // Only TABLE_NAME is public, and the column constants are private to this class, so code
    // elsewhere must spell the column names as literals.
    companion object {
        const val TABLE_NAME = "cache_usage_period_double_tap_stats"
        private const val COLUMN_ID = "cache_usage_period_double_tap_stats_id"
        private const val COLUMN_DEVICE_DATA_SET_ID = "device_data_set_id"
        private const val COLUMN_COUNT = "count"
        private const val COLUMN_ACCUMULATED_LATENCY = "accumulated_latency"
        private const val COLUMN_SEQUENCE_NUMBER = "sequence_number"

        /**
         * Each field is copied one to one with no scaling. For example, a model count of 3 and
         * accumulatedLatency of 900 are stored as 3 and 900, and id 0 is replaced on insert.
         */
        fun create(dataSetId: Long, usagePeriodDoubleTapStats: HCUsagePeriodsDoubleTapStats): CacheUsagePeriodDoubleTapStatsEntity = CacheUsagePeriodDoubleTapStatsEntity(
            id = 0,
            deviceDataSetId = dataSetId,
            count = usagePeriodDoubleTapStats.count,
            accumulatedLatency = usagePeriodDoubleTapStats.accumulatedLatency,
            seqNumber = usagePeriodDoubleTapStats.seqNumber
        )
    }
}
