/*
 * Lists age brackets as enum constants whose serialized name and string value are the same text;
 * the companion object converts between constants and those strings.
 */
package com.galvemex.datalake.client.models

import java.util.Locale

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class OptionsAgeRange(
  public val `value`: String
) {
  @SerialName("RANGE_13_18")
  _1318("RANGE_13_18"),
  @SerialName("RANGE_19_29")
  _1929("RANGE_19_29"),
  @SerialName("RANGE_30_39")
  _3039("RANGE_30_39"),
  @SerialName("RANGE_40_49")
  _4049("RANGE_40_49"),
  @SerialName("RANGE_50_59")
  _5059("RANGE_50_59"),
  @SerialName("RANGE_60_69")
  _6069("RANGE_60_69"),
  @SerialName("RANGE_70_79")
  _7079("RANGE_70_79"),
  @SerialName("RANGE_80_89")
  _8089("RANGE_80_89"),
  @SerialName("RANGE_90")
  _90("RANGE_90");

  public override fun toString(): String = value

  public companion object {
    // Matches either the same instance or a case-insensitive string form of the value
    public fun decode(`data`: Any?): OptionsAgeRange? = data?.let {
      // Any input is turned into text first, so decode("range_19_29") lowercases to match
      // "RANGE_19_29" and yields _1929; null or unmatched input yields null.
      val parsedValue = "$it".lowercase(Locale.ROOT)
      OptionsAgeRange.values().firstOrNull { range ->
        it == range || "$range".lowercase(Locale.ROOT) == parsedValue }
    }

    /**
     * Non-enum input, including a raw string, gives null rather than being checked against the
     * values.
     */
    public fun encode(`data`: Any?): String? = if (data is OptionsAgeRange) {
        "$data"
      } else {
        null
      }
  }
}
