/*
 * Lists frequency answers plus SKIPPED and DISABLED as enum constants; serialization and toString
 * use the upper-case value, and the companion object decodes loosely and encodes strictly.
 */
package com.galvemex.datalake.client.models

import java.util.Locale

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class OptionsFrequency(
  public val `value`: String
) {
  @SerialName("ALWAYS")
  aLWAYS("ALWAYS"),
  @SerialName("OFTEN")
  oFTEN("OFTEN"),
  @SerialName("SOMETIMES")
  sOMETIMES("SOMETIMES"),
  @SerialName("RARELY")
  rARELY("RARELY"),
  @SerialName("NEVER")
  nEVER("NEVER"),
  @SerialName("SKIPPED")
  sKIPPED("SKIPPED"),
  @SerialName("DISABLED")
  dISABLED("DISABLED");

  /**
   * decode and encode rely on this returning value rather than a constant name such as aLWAYS.
   */
  public override fun toString(): String = value

  public companion object {
    // Matches either the same instance or a case-insensitive string form of the value
    public fun decode(`data`: Any?): OptionsFrequency? = data?.let {
      // For example "Often" becomes "often", which matches oFTEN.
      val parsedValue = "$it".lowercase(Locale.ROOT)
      OptionsFrequency.values().firstOrNull { frequency ->
        it == frequency || "$frequency".lowercase(Locale.ROOT) == parsedValue }
    }

    public fun encode(`data`: Any?): String? = if (data is OptionsFrequency) {
        "$data"
      } else {
        null
      }
  }
}
