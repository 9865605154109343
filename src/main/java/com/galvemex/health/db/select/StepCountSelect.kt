package com.galvemex.health.db.select

import androidx.room.ColumnInfo
import androidx.room.Embedded
import com.galvemex.health.db.entity.LogIntervalEntity
import com.galvemex.health.model.Side

/**
 * A step count row with its interval and device variation.
 */
data class StepCountSelect(
    @ColumnInfo(name = "low_activity") val lowActivity: Int,
    @ColumnInfo(name = "medium_activity") val mediumActivity: Int,
    @ColumnInfo(name = "high_activity") val highActivity: Int,
    @Embedded val interval: LogIntervalEntity,
    @ColumnInfo(name = "serial_number") val serialNumber: String,
    @ColumnInfo(name = "side") val side: Side,
    @ColumnInfo(name = "is_phone_ear") val isPhoneEar: Boolean,
)
