/*
 * Decodes a JSON object with capitalized keys into a data class; Source and Default must be
 * present, while Value, Remifit and Measured default to null when absent.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ComponentsFswEffectiveReug010(
  @SerialName("Source") val source: String,
  @SerialName("Default") val default: ComponentsFswFR33010,
  @SerialName("Value") val value: ComponentsFswFR33010? = null,
  @SerialName("Remifit") val remifit: ComponentsFswFR33010? = null,
  @SerialName("Measured") val measured: ComponentsFswFR33010? = null,
)
