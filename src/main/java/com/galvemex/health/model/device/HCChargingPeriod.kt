package com.galvemex.health.model.device

/**
 * One charging-log entry of a device: a span of a boot cycle spent in or out of the charger.
 *
 * @property startTime seconds since the start of the boot cycle
 * @property duration length in seconds
 */
data class HCChargingPeriod(
    val bootCycleId: Long,
    val startTime: Int,
    val duration: Int,
    val seqNo: Int,
    val state: State,
) {
    enum class State {
        CHARGING,
        DISCHARGING,
    }
}
