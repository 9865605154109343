/*
 * Maps Short wire codes to fitting states. Only code 0 (STD_FITTING) is defined.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.Serializable

@Serializable
enum class FittingState(val value: Short) {
  STD_FITTING(0);

  companion object {
    /**
     * first throws NoSuchElementException when no constant matches, for example for value 1.
     */
    fun createFromValue(value: Short) =
        values().first { it.value == value }

    fun createFromValues(values: Array<Short>) =
        values.map(::createFromValue).toTypedArray()
  }
}
