/*
 * Holds one optional answer string, read from the "Answer" key.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The null default lets a missing "Answer" key decode without error.
 */
@Serializable
data class QuestionAnswer(
    @SerialName("Answer") val answer: String? = null,
)
