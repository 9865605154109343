/*
 * Defines twelve log contexts for program transitions, each tied to a short code, and converts
 * short codes back into these entries, singly or as arrays.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class ProgramTransitionLogContext(public val `value`: Short) {
  /**
   * kotlinx.serialization writes each entry as the decimal string of its code, such as "0", not as
   * the entry name.
   */
  @SerialName("0")
  STATIC_MAIN_AUTOMAT(0),
  @SerialName("1")
  STATIC_MANUAL(1),
  @SerialName("2")
  STATIC_CUSTOM_SCENARIO(2),
  @SerialName("3")
  DYNAMIC_MEDIA_STREAMER(3),
  @SerialName("4")
  DYNAMIC_A2DP(4),
  @SerialName("5")
  DYNAMIC_HFP(5),
  @SerialName("6")
  DYNAMIC_VOICE_ASSIST(6),
  @SerialName("7")
  DYNAMIC_AIR_STREAM_MIC(7),
  @SerialName("8")
  DYNAMIC_ROGER_ADULT(8),
  @SerialName("9")
  DYNAMIC_ROGER_SCHOOL(9),
  @SerialName("10")
  NON_TOGGLE_OAP(10),
  @SerialName("11")
  NON_TOGGLE_TFM(11)
  ;

  public companion object {
    /**
     * Scans the entries linearly; first() throws NoSuchElementException for an unmatched code such
     * as 12.
     */
    public fun createFromValue(`value`: Short): ProgramTransitionLogContext =
        ProgramTransitionLogContext.values().first { it.value == `value` }

    /**
     * Keeps input order; one unknown code makes the whole conversion throw.
     */
    public fun createFromValues(`values`: Array<Short>): Array<ProgramTransitionLogContext> =
        values.map { `value` -> createFromValue(value) }.toTypedArray()
  }
}
