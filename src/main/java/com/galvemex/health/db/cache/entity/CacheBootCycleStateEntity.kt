/*
 * Maps boot cycle states read from a device into rows of the cache_boot_cycle_states table, each
 * tied to one device data set. The foreign key to DeviceDataSetEntity cascades on delete, so
 * removing a data set removes its states, and the indexed device_data_set_id column keeps that
 * cascade and per-set lookups from scanning the whole table. Rows are built through the
 * companion's create, which leaves the primary key for Room to assign.
 */
package com.galvemex.health.db.cache.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.galvemex.health.device.model.ExtBootCycleState
import com.galvemex.health.model.device.HCBatteryChargingState

/**
 * Cache table for boot cycle states.
 */
@Entity(
    tableName = CacheBootCycleStateEntity.TABLE_NAME,
    foreignKeys = [
        ForeignKey(
            entity = DeviceDataSetEntity::class,
            parentColumns = ["cache_data_set_id"],
            childColumns = [CacheBootCycleStateEntity.COLUMN_DEVICE_DATA_SET_ID],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index(value = [CacheBootCycleStateEntity.COLUMN_DEVICE_DATA_SET_ID])]
)
data class CacheBootCycleStateEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(COLUMN_ID)
    val id: Long,
    @ColumnInfo(COLUMN_DEVICE_DATA_SET_ID)
    val deviceDataSetId: Long,
    @ColumnInfo(COLUMN_BOOT_CYCLE_ID)
    val bootCycleId: Long,
    @ColumnInfo(COLUMN_DURATION)
    val duration: Long,
    @ColumnInfo(COLUMN_STATE)
    val state: HCBatteryChargingState
) {
    companion object {
        const val TABLE_NAME = "cache_boot_cycle_states"
        const val COLUMN_DEVICE_DATA_SET_ID = "device_data_set_id"
        private const val DEFAULT_ID = 0L
        private const val COLUMN_ID = "cache_boot_cycle_state_id"
        private const val COLUMN_BOOT_CYCLE_ID = "boot_cycle_id"
        private const val COLUMN_DURATION = "duration"
        /**
         * The state property is persisted under the column name charging_state, not state.
         */
        private const val COLUMN_STATE = "charging_state"

        /**
         * Factory method to create specific instance for a [CacheBootCycleStateEntity]
         *
         * @param dataSetId specifies the data set id to which the entity is related to.
         * @param bootCycleState entity that holds the associated data.
         * @return instance of [CacheBootCycleStateEntity].
         */
        fun create(dataSetId: Long, bootCycleState: ExtBootCycleState): CacheBootCycleStateEntity {
            // The source's id becomes bootCycleId and its timeSinceBoot becomes duration, stored
            // under the duration column.
            return CacheBootCycleStateEntity(
                id = DEFAULT_ID,
                deviceDataSetId = dataSetId,
                bootCycleId = bootCycleState.id,
                duration = bootCycleState.timeSinceBoot,
                state = bootCycleState.state
            )
        }
    }
}
