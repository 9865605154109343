/*
 * Treats gesture action categories as BitSet flags whose named constants are distinct bits, so
 * they can be combined, for example 1 + 4 = 5 for navigation plus dynamic activation. ALL is 255,
 * the eight low bits.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.internal.BitSet
import kotlinx.serialization.Serializable

@Serializable(with = GestureActionCategorySerializer::class)
data class GestureActionCategory(
  val value: Short,
) : BitSet() {
  /**
   * Passes the value to the inherited set at construction.
   */
  init {
    set(value)
  }

  companion object {
    val NONE = GestureActionCategory(0)
    val PROGRAM_NAVIGATION = GestureActionCategory(1)
    val END_USER_ADJUSTMENT = GestureActionCategory(2)
    val DYNAMIC_ACTIVATION = GestureActionCategory(4)
    val ALL = GestureActionCategory(255)
    /**
     * Accepts any Short, not only the named constants.
     */
    fun createFromValue(value: Short) = GestureActionCategory(value)

    fun createFromValues(values: Array<Short>) =
        values.map(::createFromValue).toTypedArray()
  }
}
