package com.galvemex.health.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.galvemex.health.model.Side

/**
 * A device as the logs know it: serial number, side and phone-ear flag. Logged values refer to a
 * variation, so a device that changes side or phone-ear role keeps its earlier data apart.
 */
@Entity(
    tableName = DeviceVariationEntity.TABLE_NAME,
    indices = [Index(
        value = [DeviceVariationEntity.COLUMN_SERIAL_NUMBER, DeviceVariationEntity.COLUMN_SIDE, DeviceVariationEntity.COLUMN_IS_PHONE_EAR],
        unique = true
    )],
    foreignKeys = [ForeignKey(
        entity = DeviceEntity::class,
        parentColumns = [DeviceEntity.COLUMN_SERIAL_NUMBER],
        childColumns = [DeviceVariationEntity.COLUMN_SERIAL_NUMBER],
        onDelete = ForeignKey.CASCADE
    )]
)
data class DeviceVariationEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = COLUMN_ID) val id: Long,
    @ColumnInfo(name = COLUMN_SERIAL_NUMBER) val serialNumber: String,
    @ColumnInfo(name = COLUMN_SIDE) val side: Side,
    @ColumnInfo(name = COLUMN_IS_PHONE_EAR) val isPhoneEar: Boolean,
) {
    companion object {
        const val TABLE_NAME = "device_variation"
        const val COLUMN_ID = "id"
        const val COLUMN_SERIAL_NUMBER = "serial_number"
        const val COLUMN_SIDE = "side"
        const val COLUMN_IS_PHONE_EAR = "is_phone_ear"

        fun create(serialNumber: String, side: Side, isPhoneEar: Boolean) =
            DeviceVariationEntity(0, serialNumber, side, isPhoneEar)
    }
}
