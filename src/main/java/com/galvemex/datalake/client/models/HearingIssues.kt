/*
 * Carries an answer, its options and a millisecond duration, each nullable and null when absent.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HearingIssues(
    @SerialName("Answer") @Contextual val answer: OptionsYesNoNotSure? = null,
    @SerialName("Options") val options: List<@Contextual OptionsYesNoNotSure>? = null,
    @SerialName("DurationInMilliseconds") val durationInMilliseconds: Int? = null
)
