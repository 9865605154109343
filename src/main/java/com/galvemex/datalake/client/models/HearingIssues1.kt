package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Answers about hearing issues.
 *
 * @param durationInMilliseconds Duration of this questionnaire in milliseconds.
 */
@Serializable
data class HearingIssues1(
    @Contextual
    @SerialName("Answer")
    val answer: OptionsYesNoNotSure? = null,
    @SerialName("Options")
    val options: List<@Contextual OptionsYesNoNotSure>? = null,
    /* Duration of this questionnaire in milliseconds. */
    @SerialName("DurationInMilliseconds")
    val durationInMilliseconds: Int? = null
)
