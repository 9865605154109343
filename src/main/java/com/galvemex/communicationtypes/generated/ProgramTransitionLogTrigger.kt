/*
 * Maps each numeric trigger code of a program transition log entry to a named constant, with the
 * companion converting raw Short codes or arrays of them into constants. Each constant's serial
 * name is its code written as a decimal string.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class ProgramTransitionLogTrigger(public val `value`: Short) {
  /**
   * The serialized form is the code as a string, such as "0", not the constant name.
   */
  @SerialName("0")
  HD_INITIAL_TRANSITION(0),
  @SerialName("1")
  HD_AUTOMAT_MUSIC(1),
  @SerialName("2")
  HD_AUTOMAT_CAR(2),
  @SerialName("3")
  HD_AUTOMAT_ASZ(3),
  @SerialName("4")
  HD_AUTOMAT_DNN(4),
  @SerialName("5")
  HD_AUTOMAT_MIXED(5),
  @SerialName("6")
  HD_AAS(6),
  @SerialName("7")
  HD_BATTERY_SAVER_TIMEOUT(7),
  @SerialName("8")
  HD_BATTERY_SAVER_WARNING_LEVEL(8),
  @SerialName("9")
  UI_TOGGLE_BUTTON(9),
  @SerialName("10")
  UI_REMOTE_CONTROL(10),
  @SerialName("11")
  UI_DOUBLE_TAP(11),
  @SerialName("12")
  SAM_DIRECT_ACTIVATION(12),
  @SerialName("13")
  HP_ACTIVATE(13),
  @SerialName("14")
  ENTER_CHARGER(14),
  @SerialName("15")
  ENTER_SHUTDOWN(15),
  @SerialName("16")
  ENTER_FITTING(16),
  @SerialName("17")
  HD_QUICK_SYNC(17),
  @SerialName("18")
  HD_BATTERY_SAVER_CONTRA(18),
  @SerialName("19")
  SAM_TOGGLE_ACTION(19),
  @SerialName("20")
  SAM_HOME_ACTION(20),
  @SerialName("21")
  HP_BUTTON_ACTION(21),
  ;

  public companion object {
    /**
     * Scans all constants linearly; a code with no match, such as 22, makes first throw
     * NoSuchElementException.
     */
    public fun createFromValue(`value`: Short): ProgramTransitionLogTrigger = values().first { it.value == value }

    /**
     * Converts element by element in order, so one unknown code makes the whole call throw.
     */
    public fun createFromValues(values: Array<Short>): Array<ProgramTransitionLogTrigger> =
        values.map { createFromValue(it) }.toTypedArray()
  }
}
