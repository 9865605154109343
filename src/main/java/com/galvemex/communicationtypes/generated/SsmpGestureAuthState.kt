/*
 * Maps each gesture authentication state to a short code; kotlinx serialization writes the states
 * by their numeric string names. The companion converts codes back, and an unknown code throws
 * NoSuchElementException from first.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class SsmpGestureAuthState(public val `value`: Short) {
  @SerialName("0")
  NOT_TRIGGERED(0),
  @SerialName("1")
  WAITING_FOR_GESTURE(1),
  @SerialName("2")
  GESTURE_PERFORMED_PARTIALLY(2),
  @SerialName("3")
  GESTURE_PERFORMED_FULLY(3),
  @SerialName("4")
  WRONG_GESTURE_PERFORMED(4),
  ;

  public companion object {
    /**
     * Scans the entries in declaration order and returns the first whose code matches.
     */
    public fun createFromValue(`value`: Short): SsmpGestureAuthState = SsmpGestureAuthState.values().first {
        it.value == value
    }

    /**
     * Converts each code in order, so one unknown code fails the whole array.
     */
    public fun createFromValues(`values`: Array<Short>): Array<SsmpGestureAuthState> = values.map {
        createFromValue(it)
    }.toTypedArray()
  }
}
