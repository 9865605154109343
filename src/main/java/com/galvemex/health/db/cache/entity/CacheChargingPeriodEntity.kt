/*
 * Defines the cache_charging_periods table, one row per charging period of a boot cycle, keyed to
 * a device data set, plus a factory that copies an HCChargingPeriod into a row. As with the boot
 * cycle state table, deleting the parent DeviceDataSetEntity cascades to these rows and the
 * foreign key column is indexed. Each row carries the period's sequence number under
 * sequence_number, the same column name the usage and heart-rate range queries aggregate in their
 * own tables.
 */
package com.galvemex.health.db.cache.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.galvemex.health.model.device.HCChargingPeriod

/**
 * Entity that holds charging period data.
 */
@Entity(
    tableName = CacheChargingPeriodEntity.TABLE_NAME,
    foreignKeys = [ForeignKey(
        entity = DeviceDataSetEntity::class,
        parentColumns = ["cache_data_set_id"],
        childColumns = [CacheChargingPeriodEntity.COLUMN_DEVICE_DATA_SET_ID],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index(
        value = [CacheChargingPeriodEntity.COLUMN_DEVICE_DATA_SET_ID]
    )]
)
data class CacheChargingPeriodEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(COLUMN_ID)
    val id: Long,
    @ColumnInfo(COLUMN_DEVICE_DATA_SET_ID)
    val deviceDataSetId: Long,
    @ColumnInfo(COLUMN_BOOT_CYCLE_ID)
    val bootCycleId: Long,
    @ColumnInfo(COLUMN_START_TIME)
    val startTime: Int,
    @ColumnInfo(COLUMN_DURATION)
    val duration: Int,
    @ColumnInfo(COLUMN_STATE)
    val state: HCChargingPeriod.State,
    @ColumnInfo(COLUMN_SEQUENCE_NUMBER)
    val seqNumber: Int,
) {
    companion object {
        const val TABLE_NAME = "cache_charging_periods"
        private const val DEFAULT_ID = 0L

        // table columns names.
        const val COLUMN_DEVICE_DATA_SET_ID = "device_data_set_id"
        private const val COLUMN_ID = "cache_charging_period_id"
        private const val COLUMN_BOOT_CYCLE_ID = "boot_cycle_id"
        private const val COLUMN_START_TIME = "start_time"
        private const val COLUMN_DURATION = "duration"
        private const val COLUMN_STATE = "state"
        private const val COLUMN_SEQUENCE_NUMBER = "sequence_number"

        /**
         * Factory method to create specific instance of an [CacheChargingPeriodEntity]
         *
         * @param dataSetId specifies the data set id to which the entity is related to.
         * @param chargingPeriod data object that holds the data associated with the entity.
         * @return instance of [CacheChargingPeriodEntity]
         */
        fun create(dataSetId: Long, chargingPeriod: HCChargingPeriod): CacheChargingPeriodEntity {
            // Fields copy one to one except seqNo, which lands in seqNumber; since Kotlin does not
            // widen numbers implicitly, the source's startTime and duration must be Int and its
            // bootCycleId Long for this to compile.
            return CacheChargingPeriodEntity(
                id = DEFAULT_ID,
                deviceDataSetId = dataSetId,
                bootCycleId = chargingPeriod.bootCycleId,
                startTime = chargingPeriod.startTime,
                duration = chargingPeriod.duration,
                state = chargingPeriod.state,
                seqNumber = chargingPeriod.seqNo
            )
        }
    }
}
