/*
 * Holds which pairings to delete as a Short bitmask in a BitSet subclass that receives the value
 * through the inherited set when constructed. The companion supplies named masks and factories
 * that wrap any Short without a range check.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.internal.BitSet
import kotlinx.serialization.Serializable

/**
 * Used to identify the required level of pairing deletion.
 */
@Serializable(with = WirelessProtocolPairingDeletionFlagsSerializer::class)
data class WirelessProtocolPairingDeletionFlags(val value: Short) : BitSet() {
    init {
        set(value)
    }

    companion object {
        val BT_CLASSIC = WirelessProtocolPairingDeletionFlags(1.toShort())

        val BT_LOW_ENERGY = WirelessProtocolPairingDeletionFlags(2.toShort())

        val DM = WirelessProtocolPairingDeletionFlags(16.toShort())

        /**
         * 255 sets every low-byte bit, including 8, which has no named flag here although
         * WirelessProtocol names it SBP.
         */
        val ALL = WirelessProtocolPairingDeletionFlags(255.toShort())

        fun createFromValue(value: Short): WirelessProtocolPairingDeletionFlags {
            return WirelessProtocolPairingDeletionFlags(value)
        }

        fun createFromValues(values: Array<Short>): Array<WirelessProtocolPairingDeletionFlags> {
            // Maps the values one by one in order, and an empty array gives an empty result.
            return values.map(WirelessProtocolPairingDeletionFlags.Companion::createFromValue).toTypedArray()
        }
    }
}
