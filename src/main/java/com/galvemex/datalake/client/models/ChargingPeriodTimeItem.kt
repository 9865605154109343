/*
 * Binds the keys ChargingPeriodSequenceNumber and ChargingPeriodTime to an integer and a nested
 * object.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither property has a default, so decoding fails when either key is missing.
 */
@Serializable
data class ChargingPeriodTimeItem(
    @SerialName("ChargingPeriodSequenceNumber") val chargingPeriodSequenceNumber: Int,
    @SerialName("ChargingPeriodTime") val chargingPeriodTime: ChargingPeriodTimeItemChargingPeriodTime,
)
