/*
 * Wraps a raw Short mute value in a BitSet subclass and passes it to set when an instance is
 * built. The companion offers named constants and factories that build instances from one raw
 * value or from several.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.internal.BitSet

/** Flags to identify the mute state. */
@kotlinx.serialization.Serializable(with = MuteFlagsSerializer::class)
data class MuteFlags(
    val value: Short
): BitSet() {

    init {
        this.set(value)
    }

    companion object {

        /**
         * Maps each raw value through createFromValue and keeps input order, so an empty array
         * gives an empty result.
         */
        fun createFromValues(values: Array<Short>): Array<MuteFlags> {
            return values.map { createFromValue(value = it) }.toTypedArray()
        }

        /** No mute */
        val NO_FLAG_SET = MuteFlags(0)

        /** Acoustic mute flag. */
        val ACOUSTIC_MUTE = MuteFlags(1)

        /** Electric mute flag. */
        val ELECTRIC_MUTE = MuteFlags(2)

        fun createFromValue(value: Short): MuteFlags {
            return MuteFlags(value = value)
        }
    }
}
