package com.galvemex.health.db.select

import androidx.room.ColumnInfo
import androidx.room.Embedded
import com.galvemex.health.db.entity.LogIntervalEntity
import com.galvemex.health.model.Side

/**
 * An energy row with its interval and device variation.
 */
data class EnergySelect(
    @ColumnInfo(name = "normal") val normal: Int,
    @ColumnInfo(name = "resting") val resting: Int,
    @ColumnInfo(name = "exercise_automatic") val exerciseAutomatic: Int,
    @ColumnInfo(name = "exercise_manual") val exerciseManual: Int,
    @ColumnInfo(name = "active") val active: Int,
    @Embedded val interval: LogIntervalEntity,
    @ColumnInfo(name = "serial_number") val serialNumber: String,
    @ColumnInfo(name = "side") val side: Side,
    @ColumnInfo(name = "is_phone_ear") val isPhoneEar: Boolean,
)
