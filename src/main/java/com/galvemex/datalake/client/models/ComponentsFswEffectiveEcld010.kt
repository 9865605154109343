package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @property source  Source of the value.
 * @property default  Default value.
 * @property value  Effective value.
 * @property open  Open state value.
 * @property closed  Closed state value.
 * @property remifit  Remifit value.
 * @property feedbackTest  Feedback test value.
 * @property enteredVentedEcld  Entered vented ECLD value.
 */
@Serializable
data class ComponentsFswEffectiveEcld010(
    @SerialName("Source") val source: String,
    @SerialName("Default") val default: ComponentsFswFR33010,
    @SerialName("Value") val value: ComponentsFswFR33010? = null,
    @SerialName("Open") val open: ComponentsFswFR33010? = null,
    @SerialName("Closed") val closed: ComponentsFswFR33010? = null,
    @SerialName("Remifit") val remifit: ComponentsFswFR33010? = null,
    @SerialName("FeedbackTest") val feedbackTest: ComponentsFswFR33010? = null,
    @SerialName("EnteredVentedEcld") val enteredVentedEcld: ComponentsFswFR33010? = null
)
