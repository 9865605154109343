/*
 * Defines the Room table for boot cycles, each tied to a device row through its serial number, and
 * builds a row from a BootCycle model through create. Deleting the device row deletes its boot
 * cycles through the cascading foreign key.
 */
package com.galvemex.health.db.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.galvemex.health.model.bootcycle.BootCycle

/**
 * A reconstructed boot cycle of a device, keyed by the device's boot cycle id.
 */
@Entity(
    tableName = BootCycleEntity.TABLE_NAME,
    indices = [Index(value = [BootCycleEntity.COLUMN_SERIAL_NUMBER])],
    foreignKeys = [ForeignKey(
        entity = DeviceEntity::class,
        parentColumns = [DeviceEntity.COLUMN_SERIAL_NUMBER],
        childColumns = [BootCycleEntity.COLUMN_SERIAL_NUMBER],
        onDelete = ForeignKey.CASCADE
    )]
)
/**
 * The id alone is the key, so a second row with the same id is the same row whatever its serial
 * number. The embedded reconstructed time stores its fields as columns of this table.
 */
data class BootCycleEntity(
    @PrimaryKey @ColumnInfo(name = COLUMN_ID) val id: Long,
    @ColumnInfo(name = COLUMN_SERIAL_NUMBER) val serialNumber: String,
    @Embedded val reconstructedTime: ReconstructedTimeEntity,
    @ColumnInfo(name = COLUMN_CHARGING_DURATION) val chargingDuration: Int,
    @ColumnInfo(name = COLUMN_DISCHARGING_DURATION) val dischargingDuration: Int,
) {
    companion object {
        const val TABLE_NAME = "boot_cycle"
        const val COLUMN_ID = "id"
        const val COLUMN_SERIAL_NUMBER = "serial_number"
        const val COLUMN_CHARGING_DURATION = "charging_duration"
        const val COLUMN_DISCHARGING_DURATION = "discharging_duration"

        /**
         * Copies the model field by field, converting its reconstructed time with
         * ReconstructedTimeEntity.create and attaching the given serial. That serial must match a
         * device row to satisfy the foreign key.
         */
        fun create(serialNumber: String, bootCycle: BootCycle) = BootCycleEntity(
            id = bootCycle.id,
            serialNumber = serialNumber,
            reconstructedTime = ReconstructedTimeEntity.create(bootCycle.reconstructedTime),
            chargingDuration = bootCycle.chargingDuration,
            dischargingDuration = bootCycle.dischargingDuration,
        )
    }
}
