/*
 * Maps an object with keys High, Mid, SeverityHigh and SeverityMid onto four nullable properties.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so absent keys decode as null; the severity fields are
 * contextual, so their serializer must be registered in the format's SerializersModule.
 */
@Serializable
data class BothDisplayed(
    @SerialName("High") val high: Int? = null,
    @SerialName("Mid") val mid: Int? = null,
    @SerialName("SeverityHigh") @Contextual val severityHigh: OptionsHearingLossPrediction? = null,
    @SerialName("SeverityMid") @Contextual val severityMid: OptionsHearingLossPrediction? = null,
)
