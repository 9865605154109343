/*
 * Maps a hearing device side to the strings Left and Right, both for kotlinx.serialization and
 * through the companion's encode and decode helpers.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class ComponentsHearingDeviceSide010(public val value: kotlin.String) {
  @SerialName(value = "Left") left("Left"),
  @SerialName(value = "Right") right("Right");

  override fun toString() = value

  public companion object {
    /**
     * Any input that is not this enum yields null.
     */
    public fun encode(`data`: Any?): kotlin.String? = (data as? 
        ComponentsHearingDeviceSide010)?.toString()

    public fun decode(`data`: Any?): ComponentsHearingDeviceSide010? {
      val normalizedData = (data?.toString()?.lowercase())
      // Accepts the constant itself or any casing of its text, so "RIGHT" gives right; null or
      // unmatched input yields null.
      return ComponentsHearingDeviceSide010.values().firstOrNull { value ->
          data == value || normalizedData == value.toString().lowercase()
      }
    }
  }
}
