package com.galvemex.health.model.device

/**
 * Whether a device sits in its charger. UNDEFINED while the state is not known yet.
 */
enum class HCBatteryChargingState {
    CHARGING,
    DISCHARGING,
    UNDEFINED;
}

val HCBatteryChargingState.isCharging: Boolean
    get() = this == HCBatteryChargingState.CHARGING
