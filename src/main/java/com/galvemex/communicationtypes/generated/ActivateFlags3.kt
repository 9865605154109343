/*
 * Wraps a raw Short flag word in a BitSet, so any bit combination can be represented, not only the
 * named constants, and serializes it through ActivateFlags3Serializer.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.internal.BitSet

import kotlinx.serialization.Serializable

@Serializable(with = ActivateFlags3Serializer::class)
data class ActivateFlags3 (val value: Short): BitSet() {
  /**
   * Runs on every construction, including the companion constants and createFromValue.
   */
  init {
    set(value)
  }

  companion object {
    @Suppress("unused")
    val FORCE_ACTIVE_VENT_STATE : ActivateFlags3 = ActivateFlags3(1)

    @Suppress("unused")
    val NO_FLAG_SET : ActivateFlags3 = ActivateFlags3(0)

    fun createFromValue(value: Short): ActivateFlags3 {
      return ActivateFlags3(value)
    }

    fun createFromValues(values: Array<Short>): Array<ActivateFlags3> {
      return values.map { createFromValue(it) }.toTypedArray()
    }
  }
}
