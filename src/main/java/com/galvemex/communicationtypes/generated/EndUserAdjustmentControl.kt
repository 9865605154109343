/*
 * Holds a mask of end-user adjustment controls as a Short and passes it to the BitSet base through
 * set() when constructed. The companion offers single-bit named constants and factory helpers.
 * Equality and hashing rest on value alone, and the custom serializer writes value as a decimal
 * string.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.internal.BitSet
import kotlinx.serialization.Serializable

/**
 * Adjustment controls that can be controlled by the end user.
 */
@Serializable(with = EndUserAdjustmentControlSerializer::class)
public data class EndUserAdjustmentControl(
    public val value: Short,
) : BitSet() {

    /**
     * Runs after the value property is assigned, so set() receives the constructor argument.
     */
    init {
        set(value)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is EndUserAdjustmentControl) {
            return false
        }

        if (value != other.value) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "EndUserAdjustmentControl(value=$value)"
    }

    public companion object {
        public fun createFromValue(value: Short): EndUserAdjustmentControl {
            return EndUserAdjustmentControl(value)
        }

        /**
         * Maps each Short through createFromValue in order; an empty input gives an empty array.
         */
        public fun createFromValues(values: Array<Short>): Array<EndUserAdjustmentControl> {
            return values.map(::createFromValue).toTypedArray()
        }

        /**
         * The constants are distinct powers of two, one bit each, with NONE as the empty mask, so
         * value 5 holds the VOLUME (1) and AMBIENT_BALANCE (4) bits.
         */
        public val NONE: EndUserAdjustmentControl = EndUserAdjustmentControl(0)

        public val VOLUME: EndUserAdjustmentControl = EndUserAdjustmentControl(1)

        public val TINNITUS: EndUserAdjustmentControl = EndUserAdjustmentControl(2)

        public val AMBIENT_BALANCE: EndUserAdjustmentControl = EndUserAdjustmentControl(4)

        public val CROS_BALANCE: EndUserAdjustmentControl = EndUserAdjustmentControl(8)

        public val PROGRESSIVE_LEVEL: EndUserAdjustmentControl = EndUserAdjustmentControl(16)
    }
}
