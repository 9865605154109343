/*
 * Represents a 16-bit flag set, handed to the inherited BitSet on construction and serialized
 * through ActivateFlags1Serializer. The companion offers named flag constants and factories that
 * build instances from raw Short values.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.internal.BitSet
import kotlinx.serialization.Serializable

@Serializable(with = ActivateFlags1Serializer::class)
data class ActivateFlags1(val value: Short) : BitSet() {

    /**
     * Runs on every construction, including the companion constants and createFromValue.
     */
    init {
        set(value)
    }

    companion object {
        val LOAD_CONST: ActivateFlags1 = ActivateFlags1(1)
        val LOAD_FIT_ONCE: ActivateFlags1 = ActivateFlags1(2)
        val LOAD_FIT_N: ActivateFlags1 = ActivateFlags1(4)
        val LOAD_FIT_MIXED: ActivateFlags1 = ActivateFlags1(8)
        /**
         * Combines LOAD_FIT_N and LOAD_FIT_MIXED: 4 or 8 gives 12.
         */
        val LOAD_FIT_N_AND_FIT_MIXED: ActivateFlags1 = ActivateFlags1(12)
        val LOAD_FITTINGDELTA: ActivateFlags1 = ActivateFlags1(16)
        val LOAD_CLASSIFIER: ActivateFlags1 = ActivateFlags1(32)
        val NO_FLAG_SET: ActivateFlags1 = ActivateFlags1(0)

        fun createFromValue(value: Short): ActivateFlags1 {
            return ActivateFlags1(value)
        }

        /**
         * Converts each raw value in order; an empty array yields an empty array.
         */
        fun createFromValues(values: Array<Short>): Array<ActivateFlags1> {
            return values.map { createFromValue(it) }.toTypedArray()
        }
    }
}
