package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The 'FswSystemInfo 0.2.0' component contains information about the system that created the file.
 * @param operatingSystem The OS that was used to create the file.
 * @param operatingSystemEdition The OS edition that was used to create the file.
 * @param operatingSystemVersion The version of the OS that was used to create the file.
 * @param runtimeVersion The runtime version that was used to create the file.
 * @param machineId The identifier of the computer that was used to create the file.
 * @param CPU CPU of the computer that was used to create the file.
 * @param memoryInstalledMb Total memory of the computer that was used to create the file.
 * @param fittingDeviceType The fitting device type, if present.
 * @param hiType Detailed HI information, if present.
 */
@Serializable
public data class ComponentsFswSystemInfo020(
    @SerialName("OperatingSystem")
    val operatingSystem: kotlin.String,
    @SerialName("OperatingSystemEdition")
    val operatingSystemEdition: kotlin.String,
    @SerialName("OperatingSystemVersion")
    val operatingSystemVersion: kotlin.String,
    @SerialName("RuntimeVersion")
    val runtimeVersion: kotlin.String,
    @SerialName("MachineId")
    @Contextual
    val machineId: java.util.UUID,
    @SerialName("CPU")
    val CPU: kotlin.String,
    @SerialName("MemoryInstalledMb")
    @Contextual
    val memoryInstalledMb: java.math.BigDecimal,
    @SerialName("FittingDeviceType")
    val fittingDeviceType: kotlin.String? = null,
    @SerialName("HiType")
    val hiType: kotlin.collections.List<com.galvemex.datalake.client.models.ComponentsFswSystemInfo010HiTypeInner>? = null
)
