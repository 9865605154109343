/*
 * Models a system-information record read and written as JSON through kotlinx.serialization,
 * mapping PascalCase keys to properties. Its UUID and BigDecimal fields are @Contextual, so the
 * SerializersModule in use must supply serializers for both.
 */
package com.galvemex.datalake.client.models

import java.math.BigDecimal
import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys for the seven properties without defaults are required when decoding; the last three may be
 * absent and become null.
 */
@Serializable
public data class ComponentsFswSystemInfo010(
    @SerialName("OperatingSystem") val operatingSystem: String,
    @SerialName("OperatingSystemEdition") val operatingSystemEdition: String,
    @SerialName("OperatingSystemVersion") val operatingSystemVersion: String,
    @SerialName("RuntimeVersion") val runtimeVersion: String,
    @SerialName("MachineId") @Contextual val machineId: UUID,
    @SerialName("CPU") val CPU: String,
    @SerialName("MemoryInstalledMb") @Contextual val memoryInstalledMb: BigDecimal,
    @SerialName("FittingDeviceType") val fittingDeviceType: String? = null,
    @SerialName("FittingDeviceFirmwareVersion") val fittingDeviceFirmwareVersion: String? = null,
    @SerialName("HiType") val hiType: List<ComponentsFswSystemInfo010HiTypeInner>? = null,
)
