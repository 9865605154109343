/*
 * Maps a rechargeable hearing device's battery record to and from PascalCase keys with
 * kotlinx.serialization, every field nullable and null when its key is absent.
 */
package com.galvemex.datalake.client.models

import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because the BigDecimal fields are contextual, the serializers module must register a BigDecimal
 * serializer, or encoding and decoding fail at runtime.
 */
@Serializable
data class SchemasFswFittingLogHearingDeviceRechargeable020HearingDeviceRechargeable(
    @SerialName("BatteryStateOfHealth") @Contextual val batteryStateOfHealth: @Contextual BigDecimal? = null,
    @SerialName("BatteryId") @Contextual val batteryId: @Contextual BigDecimal? = null,
    @SerialName("IsBatteryCapacityReduced") val isBatteryCapacityReduced: Boolean? = null,
    @SerialName("FullChargeCyclesScaled") @Contextual val fullChargeCyclesScaled: @Contextual BigDecimal? = null
)
