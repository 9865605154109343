/*
 * Wraps a Short of steering-override bit flags in a BitSet subclass, with named single-bit
 * constants and factories that wrap raw values.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.internal.BitSet
import kotlinx.serialization.Serializable

@Serializable(with = SteeringOverrideSerializer::class)
data class SteeringOverride(val value: Short): BitSet() {

    companion object {
        /**
         * Each named flag uses its own bit, so COMFORT_BOOST and CLARITY_BOOST combined give
         * 0b0011, which createFromValue wraps unchanged.
         */
        val NONE = SteeringOverride(0b0000)
        val COMFORT_BOOST = SteeringOverride(0b0001)
        val CLARITY_BOOST = SteeringOverride(0b0010)

        fun createFromValue(value: Short): SteeringOverride {
            return SteeringOverride(value)
        }

        fun createFromValues(values: Array<Short>): Array<SteeringOverride> {
            return values.map { SteeringOverride.createFromValue(it) }.toTypedArray()
        }

    }

    /**
     * Runs on every construction, copy() included, handing the constructor value to the inherited
     * set.
     */
    init {
        set(value)
    }

}
