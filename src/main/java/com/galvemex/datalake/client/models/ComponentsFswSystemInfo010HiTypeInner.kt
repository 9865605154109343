/*
 * Holds one JSON entry pairing a hearing device side with a HiType string, under keys Side and
 * HiType.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Side needs a contextual serializer registered in the Json module, or serialization fails.
 */
@Serializable
data class ComponentsFswSystemInfo010HiTypeInner (

    @Contextual @SerialName(value = "Side")
    val side: ComponentsHearingDeviceSide010,

    @SerialName(value = "HiType")
    val hiType: kotlin.String

)
