/*
 * Maps one JSON object onto a Kotlin value for kotlinx.serialization, renaming each capitalized
 * JSON key to a camel-case property and holding one text field plus a set of decimal numbers.
 */
package com.galvemex.datalake.client.models

import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every BigDecimal is marked contextual, so the Json instance needs a BigDecimal serializer
 * registered in its serializers module. A missing Source or Default key fails decoding, while the
 * other keys decode as null when absent.
 */
@Serializable
data class ComponentsFswEffectiveAvm010(
    @SerialName("Source")
    val source: String,
    @SerialName("Default")
    @Contextual
    val default: BigDecimal,
    @SerialName("Value")
    @Contextual
    val `value`: BigDecimal? = null,
    @SerialName("Open")
    @Contextual
    val `open`: BigDecimal? = null,
    @SerialName("Closed")
    @Contextual
    val closed: BigDecimal? = null,
    @SerialName("DefaultOpen")
    @Contextual
    val defaultOpen: BigDecimal? = null,
    @SerialName("DefaultClosed")
    @Contextual
    val defaultClosed: BigDecimal? = null,
    @SerialName("Remifit")
    @Contextual
    val remifit: BigDecimal? = null,
    @SerialName("FeedbackTest")
    @Contextual
    val feedbackTest: BigDecimal? = null,
    @SerialName("FeedbackTestOpen")
    @Contextual
    val feedbackTestOpen: BigDecimal? = null,
    @SerialName("FeedbackTestClosed")
    @Contextual
    val feedbackTestClosed: BigDecimal? = null,
    @SerialName("EnteredVentedEcld")
    @Contextual
    val enteredVentedEcld: BigDecimal? = null,
)
