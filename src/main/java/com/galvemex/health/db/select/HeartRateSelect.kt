package com.galvemex.health.db.select

import androidx.room.ColumnInfo
import androidx.room.Embedded
import com.galvemex.health.db.entity.HeartRateEntity
import com.galvemex.health.model.Side

/**
 * A heart rate row with its device variation.
 */
data class HeartRateSelect(
    @Embedded val heartRate: HeartRateEntity,
    @ColumnInfo(name = "serial_number") val serialNumber: String,
    @ColumnInfo(name = "side") val side: Side,
    @ColumnInfo(name = "is_phone_ear") val isPhoneEar: Boolean,
)
