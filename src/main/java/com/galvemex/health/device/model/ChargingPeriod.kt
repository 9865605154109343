/*
 * Records one charging state span within a boot cycle by start and duration.
 */
package com.galvemex.health.device.model

import com.galvemex.health.model.device.HCBatteryChargingState

data class ChargingPeriod(val bootCycleId: Long, val startTime: Int, val duration: Int, val state: HCBatteryChargingState)
