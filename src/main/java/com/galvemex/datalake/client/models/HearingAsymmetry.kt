package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The answer to the hearing asymmetry question, with the offered options and the response duration. */
@Serializable
data class HearingAsymmetry(
    /** Answer to the question of whether the hearing of the smartphone user is symmetrical between ears. */
    @Contextual
    @SerialName(value = "Answer")
    val answer: OptionsLeftNoneRight? = null,
    /** Available options that the smartphone user could select. */
    @SerialName(value = "Options")
    val options: List<@Contextual OptionsLeftNoneRight>? = null,
    /** The duration in ms, while the response options were visible for the smartphone user. */
    @SerialName(value = "DurationInMilliseconds")
    val durationInMilliseconds: Int? = null
)
