/*
 * Holds one rechargeable hearing-device record for kotlinx.serialization, with JSON keys mapped
 * through SerialName; every field is nullable and defaults to null, so absent keys decode to null.
 */
package com.galvemex.datalake.client.models

/**
 * The BigDecimal fields are Contextual, so encoding or decoding fails unless the Json instance's
 * SerializersModule registers a BigDecimal serializer.
 */
@kotlinx.serialization.Serializable
data class SchemasFswFittingLogHearingDeviceRechargeable010HearingDeviceRechargeable (
    @kotlinx.serialization.SerialName("BatteryStateOfHealth") @kotlinx.serialization.Contextual val batteryStateOfHealth : java.math.BigDecimal? = null,
    @kotlinx.serialization.SerialName("BatteryId") @kotlinx.serialization.Contextual val batteryId : java.math.BigDecimal? = null,
    @kotlinx.serialization.SerialName("IsBatteryCapacityReduced") val isBatteryCapacityReduced : kotlin.Boolean? = null,
    @kotlinx.serialization.SerialName("FullChargeCyclesScaled") @kotlinx.serialization.Contextual val fullChargeCyclesScaled : java.math.BigDecimal? = null,
    @kotlinx.serialization.SerialName("AutoTurnOn") val autoTurnOn : kotlin.Boolean? = null
)
