package com.galvemex.health.device.model

import com.galvemex.communicationtypes.generated.ChargingState
import com.galvemex.health.device.dto.DeviceLiveValue

/**
 * Attaches a non-null charging state to a live value.
 */
data class StatefulDeviceLiveValue(val deviceLiveValue: DeviceLiveValue, val samChargingState: ChargingState)
