package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Hearing screening test result object as shown to user.
 *
 * @property hearing Info on screening result.
 * @property isConsistent Is result consistent (true) or inconsistent (false)
 * @property toneResults Object holding the tone results
 */
@Serializable
data class ComponentsHSTestResultDisplayed010(
    @SerialName("Hearing")
    val hearing: HearingDisplayed,

    @SerialName("IsConsistent")
    val isConsistent: Boolean,

    @SerialName("ToneResults")
    val toneResults: ToneResultsDisplayed
)
