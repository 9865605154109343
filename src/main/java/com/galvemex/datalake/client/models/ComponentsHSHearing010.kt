/*
 * Pairs a hearing answer with the options it was picked from.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields need a contextual OptionsResult serializer registered at runtime; only Options
 * accepts null.
 */
@Serializable
data class ComponentsHSHearing010(
    @Contextual
    @SerialName("Answer")
    val answer: OptionsResult,
    @SerialName("Options")
    val options: List<@Contextual OptionsResult>?
)
