package com.galvemex.health.db.select

import androidx.room.ColumnInfo
import androidx.room.Embedded
import com.galvemex.health.db.entity.LogIntervalEntity
import com.galvemex.health.model.Side

/**
 * An activity level time row with its interval and device variation.
 */
data class ActivityTimeSelect(
    @ColumnInfo(name = "no_activity") val noActivity: Int,
    @ColumnInfo(name = "low_activity") val lowActivity: Int,
    @ColumnInfo(name = "medium_activity") val mediumActivity: Int,
    @ColumnInfo(name = "high_activity") val highActivity: Int,
    @ColumnInfo(name = "off_body_detection") val offBodyDetection: Int,
    @ColumnInfo(name = "recumbent_position") val recumbentPosition: Int,
    @ColumnInfo(name = "upright_position") val uprightPosition: Int,
    @Embedded val interval: LogIntervalEntity,
    @ColumnInfo(name = "serial_number") val serialNumber: String,
    @ColumnInfo(name = "side") val side: Side,
    @ColumnInfo(name = "is_phone_ear") val isPhoneEar: Boolean,
)
