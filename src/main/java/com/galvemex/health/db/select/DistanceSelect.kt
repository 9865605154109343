package com.galvemex.health.db.select

import androidx.room.ColumnInfo
import androidx.room.Embedded
import com.galvemex.health.db.entity.LogIntervalEntity
import com.galvemex.health.model.Side

/**
 * A distance row with its interval and device variation.
 */
data class DistanceSelect(
    @ColumnInfo(name = "walking_distance") val walkingDistance: Int,
    @ColumnInfo(name = "running_distance") val runningDistance: Int,
    @Embedded val interval: LogIntervalEntity,
    @ColumnInfo(name = "serial_number") val serialNumber: String,
    @ColumnInfo(name = "side") val side: Side,
    @ColumnInfo(name = "is_phone_ear") val isPhoneEar: Boolean,
)
