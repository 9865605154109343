/*
 * Holds two nullable proportions and three nullable strings that accompany them, mapped by
 * kotlinx.serialization to PascalCase JSON keys.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so JSON missing any key still decodes; with default Json
 * settings, properties left null are omitted when encoding.
 */
@Serializable
data class SocialContext (

    @SerialName(value = "IsoProportionWithWorseHearing")
    val isoProportionWithWorseHearing: kotlin.Double? = null,

    @SerialName(value = "IsoProportionWithWorseHearingMessage")
    val isoProportionWithWorseHearingMessage: kotlin.String? = null,

    @SerialName(value = "NhanesProportionThatHadTheirHearingTested")
    val nhanesProportionThatHadTheirHearingTested: kotlin.Double? = null,

    @SerialName(value = "NhanesProportionThatHadTheirHearingTestedTimeframe")
    val nhanesProportionThatHadTheirHearingTestedTimeframe: kotlin.String? = null,

    @SerialName(value = "NhanesProportionThatHadTheirHearingTestedMessage")
    val nhanesProportionThatHadTheirHearingTestedMessage: kotlin.String? = null

)
