/*
 * Serializable holder for a list of BigDecimal values under the key FR33; each element needs a
 * contextual serializer registered at runtime.
 */
package com.galvemex.datalake.client.models

import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class ComponentsFswFR33010(
  val FR33: List<@Contextual BigDecimal>,
)
