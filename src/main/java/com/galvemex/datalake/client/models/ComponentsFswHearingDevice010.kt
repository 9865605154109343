/*
 * Holds one hearing device's type, version, private label and battery type, plus an optional
 * serial number, each read from and written to a PascalCase JSON key; only the serial number may
 * be left out.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ComponentsFswHearingDevice010(
    @SerialName("HiType")
    val hiType: String,
    @SerialName("HiVersion")
    val hiVersion: String,
    @SerialName("PrivateLabel")
    val privateLabel: String,
    @SerialName("BatteryType")
    val batteryType: BatteryType,
    @SerialName("SerialNumber")
    val serialNumber: String? = null
) {
    /**
     * Each battery constant is serialized under its exact SerialName text, which its value
     * repeats.
     */
    @Serializable
    enum class BatteryType(val value: String) {
        @SerialName("Undefined")
        undefined("Undefined"),
        @SerialName("NonRechargeable")
        nonRechargeable("NonRechargeable"),
        @SerialName("Rechargeable")
        rechargeable("Rechargeable"),
    }
}
