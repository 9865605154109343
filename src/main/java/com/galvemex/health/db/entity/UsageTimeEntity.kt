/*
 * Stores worn periods per device variation rather than per log interval. The unique index on boot
 * cycle, start time and device_id lets one variation hold each period of a boot cycle once. The
 * cascade from DeviceVariationEntity deletes a variation's periods with it. The reconstructed time
 * is embedded without a prefix, so its columns sit directly in this table.
 */
package com.galvemex.health.db.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.galvemex.health.model.DeviceLogItemContext
import com.galvemex.health.model.log.WearingTime

/**
 * A worn (discharging) period of a boot cycle.
 */
@Entity(
    tableName = UsageTimeEntity.TABLE_NAME,
    indices = [
        Index(value = [UsageTimeEntity.COLUMN_BOOT_CYCLE_ID, UsageTimeEntity.COLUMN_START_TIME, UsageTimeEntity.COLUMN_DEVICE_VARIANT_ID], unique = true),
        Index(value = [UsageTimeEntity.COLUMN_DEVICE_VARIANT_ID])
    ],
    foreignKeys = [ForeignKey(
        entity = DeviceVariationEntity::class,
        parentColumns = ["id"],
        childColumns = [UsageTimeEntity.COLUMN_DEVICE_VARIANT_ID],
        onDelete = ForeignKey.CASCADE
    )]
)
/**
 * The extra index on device_id serves the foreign key, because device_id is the last column of the
 * unique index.
 */
data class UsageTimeEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = COLUMN_ID) val id: Long,
    @ColumnInfo(name = COLUMN_BOOT_CYCLE_ID) val bootCycleId: Long,
    @ColumnInfo(name = COLUMN_START_TIME) val startTime: Int,
    @ColumnInfo(name = COLUMN_DURATION) val duration: Int,
    @ColumnInfo(name = COLUMN_WEARING_TIME) val wearingTime: Int,
    @ColumnInfo(name = COLUMN_SEQUENCE_NUMBER) val sequenceNumber: Int?,
    @Embedded val reconstructedTime: ReconstructedTimeEntity,
    @ColumnInfo(name = COLUMN_DEVICE_VARIANT_ID) val deviceVariationId: Long,
) {
    companion object {
        const val TABLE_NAME = "usage_time"
        const val COLUMN_ID = "id"
        const val COLUMN_BOOT_CYCLE_ID = "boot_cycle_id"
        const val COLUMN_START_TIME = "start_time"
        const val COLUMN_DURATION = "duration"
        const val COLUMN_WEARING_TIME = "wearing_time"
        /**
         * sequenceNumber is nullable, and null values are stored as null.
         */
        const val COLUMN_SEQUENCE_NUMBER = "sequence_number"
        /**
         * The property deviceVariationId is stored in the column device_id, so queries must use
         * that name.
         */
        const val COLUMN_DEVICE_VARIANT_ID = "device_id"

        /**
         * Boot cycle id, start time and duration come from context.interval, and the nullable
         * sequence number comes from the context. The reconstructed time is converted to its
         * embedded form.
         */
        fun create(wearingTime: WearingTime, context: DeviceLogItemContext, deviceVariationId: Long) = UsageTimeEntity(
            id = 0,
            bootCycleId = context.interval.bootCycleId,
            startTime = context.interval.startTime,
            duration = context.interval.duration,
            wearingTime = wearingTime.time,
            sequenceNumber = context.sequenceNumber,
            reconstructedTime = ReconstructedTimeEntity.create(context.reconstructedTime),
            deviceVariationId = deviceVariationId,
        )
    }
}
