package com.galvemex.health.device

import com.galvemex.communicationtypes.generated.ChargingState
import com.galvemex.health.model.device.HCBatteryChargingState

/**
 * Maps the [ChargingState] object value into [HCBatteryChargingState] value.
 */
internal fun ChargingState.toBatteryChargingState(): HCBatteryChargingState =
    if (this == ChargingState.CHARGING) HCBatteryChargingState.CHARGING
    else HCBatteryChargingState.DISCHARGING
