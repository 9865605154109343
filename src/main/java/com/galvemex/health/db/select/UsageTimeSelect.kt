package com.galvemex.health.db.select

import androidx.room.ColumnInfo
import androidx.room.Embedded
import com.galvemex.health.db.entity.UsageTimeEntity
import com.galvemex.health.model.Side

/**
 * A usage time row with its device variation.
 */
data class UsageTimeSelect(
    @Embedded val usageTime: UsageTimeEntity,
    @ColumnInfo(name = "serial_number") val serialNumber: String,
    @ColumnInfo(name = "side") val side: Side,
    @ColumnInfo(name = "is_phone_ear") val isPhoneEar: Boolean,
)
