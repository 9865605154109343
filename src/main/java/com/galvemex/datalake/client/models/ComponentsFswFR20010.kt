/*
 * Holds the list of BigDecimal numbers found under the JSON key FR20.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import java.math.BigDecimal

@Serializable
data class ComponentsFswFR20010(
  val FR20: List<@Contextual BigDecimal>,
)
