package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Bluetooth
 *
 * @param connectivitySide ConnectivitySide
 * @param connectivitySideDefault ConnectivitySideDefault
 * @param phoneBandwidth PhoneBandwidth
 * @param phoneBandwidthDefault PhoneBandwidthDefault
 */
@Serializable
data class SchemasFswFittingLogHearingDeviceOptionsBluetooth010Bluetooth (

    @SerialName("ConnectivitySide")
    val connectivitySide: String? = null,

    @SerialName("ConnectivitySideDefault")
    val connectivitySideDefault: String? = null,

    @SerialName("PhoneBandwidth")
    val phoneBandwidth: Boolean? = null,

    @SerialName("PhoneBandwidthDefault")
    val phoneBandwidthDefault: Boolean? = null

)
