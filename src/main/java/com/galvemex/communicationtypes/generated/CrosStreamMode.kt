/*
 * Stream modes paired with Short codes, serialized as each code's decimal string, with lookups
 * from raw codes.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class CrosStreamMode(val value: Short) {
   @SerialName(value="0")
   NONE(0),
   @SerialName(value="1")
   OMNI(1),
   @SerialName(value="2")
   REZ(2),
   @SerialName(value="3")
   BINBF(3)
   ;
   public companion object {
      /**
       * Throws NoSuchElementException when no constant has the code, e.g. 4.
       */
      public fun createFromValue(value: Short): CrosStreamMode = values().first {it.value == value}
      /**
       * One unknown code aborts the whole array.
       */
      public fun createFromValues(values: Array<Short>): Array<CrosStreamMode> = values.map { createFromValue(it)}.toTypedArray()
   }
}
