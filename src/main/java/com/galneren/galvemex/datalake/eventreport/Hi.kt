package com.galneren.galvemex.datalake.eventreport

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Public form of one hearing instrument in the report context; keys as in the internal Hi.
 */
@Serializable
class Hi(
    @SerialName("BatteryType") val batteryType: String,
    @SerialName("DeviceOptions") val deviceOptions: List<String>,
    @SerialName("DeviceType") val deviceType: String,
    @SerialName("FittingSide") val fittingSide: Side,
    @SerialName("HardwarePlatform") val hardwarePlatform: String,
    @SerialName("HiVersion") val hiVersion: HiVersion,
    @SerialName("MainBrand") val mainBrand: String,
    @SerialName("PriceLevel") val priceLevel: String,
    @SerialName("PrivateLabel") val privateLabel: Long,
    @SerialName("ProductName") val productName: String,
    @SerialName("SerialNumber") val serialNumber: String,
)
