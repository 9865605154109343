/*
 * Groups device type, battery, platform, brand, product and serial details for an event report,
 * serialized under capitalized keys; HiVersion and Side are nested values.
 */
package com.galneren.galvemex.datalake.internal.eventreport

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is non-null and has no default, so decoding fails when any key is missing;
 * privateLabel is a number while the other scalars are strings.
 */
@Serializable
@Suppress("ConstructorParameterNaming")
internal class Hi(
    @SerialName("BatteryType") @JvmField val batteryType: String,
    @SerialName("DeviceOptions") @JvmField val deviceOptions: List<String>,
    @SerialName("DeviceType") @JvmField val deviceType: String,
    @SerialName("FittingSide") @JvmField val fittingSide: Side,
    @SerialName("HardwarePlatform") @JvmField val hardwarePlatform: String,
    @SerialName("HiVersion") @JvmField val hiVersion: HiVersion,
    @SerialName("MainBrand") @JvmField val mainBrand: String,
    @SerialName("PriceLevel") @JvmField val priceLevel: String,
    @SerialName("PrivateLabel") @JvmField val privateLabel: Long,
    @SerialName("ProductName") @JvmField val productName: String,
    @SerialName("SerialNumber") @JvmField val serialNumber: String,
)
