package com.galvemex.health.device.model

import com.galvemex.health.model.device.HCBatteryChargingState

/**
 * Boot cycle information together with the charging state.
 *
 * @property timeSinceBoot The time since the last system boot in seconds
 * @property state The charging state
 */
data class ExtBootCycleState(
    val id: Long,
    val timeSinceBoot: Long,
    val state: HCBatteryChargingState,
)
