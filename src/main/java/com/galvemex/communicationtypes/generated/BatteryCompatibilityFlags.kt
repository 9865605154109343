/*
 * Holds battery compatibility as a Short bit mask backed by BitSet, with named single-flag
 * constants and factories that wrap raw values.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.internal.BitSet
import kotlinx.serialization.Serializable

/**
 * Definition of bit-flags for battery compatibility.
 */
@Serializable(with = BatteryCompatibilityFlagsSerializer::class)
public data class BatteryCompatibilityFlags constructor(public val value: kotlin.Short) : BitSet() {
    /**
     * Passes the raw value to BitSet's set at construction, so every instance, including the
     * companion constants, loads its mask here.
     */
    init {
        super.set(value)
    }
    public companion object {
        public val NO_FLAG_SET: BatteryCompatibilityFlags = BatteryCompatibilityFlags(0)
        public val DUAL_ZINC_AIR: BatteryCompatibilityFlags = BatteryCompatibilityFlags(1)
        public val LITHIUM_ION: BatteryCompatibilityFlags = BatteryCompatibilityFlags(2)
        public fun createFromValue(value: kotlin.Short): BatteryCompatibilityFlags = BatteryCompatibilityFlags(value)

        /**
         * Converts each element in order; an empty array gives an empty array.
         */
        public fun createFromValues(values: Array<kotlin.Short>): Array<BatteryCompatibilityFlags> = values.map { BatteryCompatibilityFlags.createFromValue(it) }.toTypedArray()
    }
}
