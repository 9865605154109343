/*
 * Enumerates CRC variants keyed by short codes, with reverse lookup from a code to its entry.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class CrcPol(val value: Short) {
  @SerialName("0")
  CRC8(0),
  @SerialName("1")
  CRC32(1);

  companion object {
    /**
     * Throws NoSuchElementException when no entry has the code, for example 2.
     */
    fun createFromValue(value: Short) =
      values().first { it.value == value }

    fun createFromValues(values: Array<Short>) =
      values.map { createFromValue(it) }.toTypedArray()
  }
}
