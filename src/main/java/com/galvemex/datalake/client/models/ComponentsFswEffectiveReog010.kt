/*
 * Maps one JSON object with capitalized keys onto Kotlin properties through kotlinx.serialization;
 * only Source and Default are required.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding throws if Source or Default is absent, while each of the other six keys becomes null
 * when missing; every nested object decodes as ComponentsFswFR33010.
 */
@Serializable
public data class ComponentsFswEffectiveReog010(
    @SerialName(value = "Source") public val source: String,
    @SerialName(value = "Default") public val default: ComponentsFswFR33010,
    @SerialName(value = "Value") public val `value`: ComponentsFswFR33010? = null,
    @SerialName(value = "Open") public val open: ComponentsFswFR33010? = null,
    @SerialName(value = "Closed") public val closed: ComponentsFswFR33010? = null,
    @SerialName(value = "Remifit") public val remifit: ComponentsFswFR33010? = null,
    @SerialName(value = "FeedbackTest") public val feedbackTest: ComponentsFswFR33010? = null,
    @SerialName(value = "EnteredVentedEcld") public val enteredVentedEcld: ComponentsFswFR33010? = null,
)
