package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * VolumeControl
 *
 */
@Serializable
data class SchemasFswFittingLogHearingDeviceOptionsVolumeControl010VolumeControl(
    @SerialName("VolumeHdControlType")
    val volumeHdControlType: String? = null,
)
