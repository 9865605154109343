/*
 * Holds one answer record decoded from PascalCase JSON keys. Each field is nullable and stays null
 * when its key is absent.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ListeningSituationsAnswer(
    @SerialName("Key")
    val key: String? = null,
    @Contextual
    @SerialName("Options")
    val options: Map<String, OptionsFrequency>? = null,
    @SerialName("Question")
    val question: String? = null,
    @SerialName("Answer")
    val answer: String? = null,
    @SerialName("DurationInMilliseconds")
    val durationInMilliseconds: Int? = null
)
