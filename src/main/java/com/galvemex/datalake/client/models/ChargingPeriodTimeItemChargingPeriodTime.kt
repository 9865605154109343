/*
 * Holds one charging or discharging interval decoded from JSON; no field has a default, so each
 * key must be present.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChargingPeriodTimeItemChargingPeriodTime(

    @SerialName("BootCycleId")
    val bootCycleId: Long,

    @SerialName("StartTime")
    val startTime: Long,

    @SerialName("Duration")
    val duration: Long,

    @SerialName("State")
    val state: State
) {
    /**
     * Only the exact strings Charging and Discharging decode.
     */
    @Serializable
    enum class State(val value: String) {
        @SerialName("Charging") charging("Charging"),
        @SerialName("Discharging") discharging("Discharging");
    }
}
