/*
 * Room table holding the last charging period read from a device, keyed by serial number and data
 * set context type. The foreign key cascades, so removing the matching DataSetContextEntity row
 * removes this row too. The create factory only accepts the READ context type. In practice this
 * leaves at most one stored period per device serial number.
 */
package com.galvemex.health.db.cache.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import com.galvemex.health.model.cache.DataSetContext
import com.galvemex.health.model.device.HCChargingPeriod

/**
 * The composite primary key allows at most one row per serial and type pair. SQLite requires the
 * parent columns device_serial_number and type to form a primary key or unique index in
 * DataSetContextEntity.
 */
@Entity(
    tableName = LastReadChargingPeriodEntity.TABLE_NAME,
    primaryKeys = [
        LastReadChargingPeriodEntity.COLUMN_DEVICE_SERIAL_NUMBER,
        LastReadChargingPeriodEntity.COLUMN_DATA_SET_CONTEXT_TYPE
    ],
    foreignKeys = [
        ForeignKey(
            entity = DataSetContextEntity::class,
            parentColumns = ["device_serial_number", "type"],
            childColumns = [
                LastReadChargingPeriodEntity.COLUMN_DEVICE_SERIAL_NUMBER,
                LastReadChargingPeriodEntity.COLUMN_DATA_SET_CONTEXT_TYPE
            ],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
internal data class LastReadChargingPeriodEntity(
    @ColumnInfo(name = COLUMN_DEVICE_SERIAL_NUMBER)
    val deviceSerialNumber: String,
    @ColumnInfo(name = COLUMN_DATA_SET_CONTEXT_TYPE)
    val dataSetContextType: DataSetContext.Type,
    @ColumnInfo(name = COLUMN_BOOT_CYCLE_ID)
    val bootCycleId: Long,
    @ColumnInfo(name = COLUMN_START_TIME)
    val startTime: Int,
    @ColumnInfo(name = COLUMN_DURATION)
    val duration: Int,
    @ColumnInfo(name = COLUMN_STATE)
    val state: HCChargingPeriod.State,
    @ColumnInfo(name = COLUMN_SEQUENCE_NUMBER)
    val seqNumber: Int
) {

    companion object {
        const val TABLE_NAME = "last_read_charging_periods"
        /**
         * Both key column names are public because the class-level primaryKeys and foreignKeys
         * lists refer to them.
         */
        const val COLUMN_DEVICE_SERIAL_NUMBER = "device_serial_number"
        const val COLUMN_DATA_SET_CONTEXT_TYPE = "data_set_context_type"
        private const val COLUMN_BOOT_CYCLE_ID = "boot_cycle_id"
        private const val COLUMN_START_TIME = "start_time"
        private const val COLUMN_DURATION = "duration"
        private const val COLUMN_STATE = "state"
        private const val COLUMN_SEQUENCE_NUMBER = "sequence_number"

        /**
         * Validates the type first, then maps fields one to one from chargingPeriod. For example,
         * serial s with Type.READ yields a row keyed (s, READ). Any other type throws
         * IllegalArgumentException and builds nothing.
         */
        fun create(
            serialNumber: String,
            dataSetContextType: DataSetContext.Type,
            chargingPeriod: HCChargingPeriod
        ): LastReadChargingPeriodEntity {

            // Rejecting every type but READ keeps the context type column constant, so rows here
            // only ever point at READ contexts.
            if (dataSetContextType != DataSetContext.Type.READ) {
                throw IllegalArgumentException(
                    "The entity ${LastReadChargingPeriodEntity::class.simpleName} " +
                        "is used only for type ${DataSetContext.Type.READ}"
                )
            }

            // The period's seqNo is stored as seqNumber in the sequence_number column.
            return LastReadChargingPeriodEntity(
                deviceSerialNumber = serialNumber,
                dataSetContextType = dataSetContextType,
                bootCycleId = chargingPeriod.bootCycleId,
                startTime = chargingPeriod.startTime,
                duration = chargingPeriod.duration,
                state = chargingPeriod.state,
                seqNumber = chargingPeriod.seqNo
            )
        }
    }
}
