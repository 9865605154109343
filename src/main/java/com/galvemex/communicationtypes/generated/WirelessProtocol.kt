/*
 * Wraps a Short protocol mask in a BitSet subclass that loads the value through the inherited set
 * at construction, and offers named constants for single bits, plus 0 and 255, along with
 * factories that wrap raw values singly or per array element.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.internal.BitSet
import kotlinx.serialization.Serializable

/**
 * Enumeration of supported wireless protocols.
 */
@Serializable(with = WirelessProtocolSerializer::class)
data class WirelessProtocol(val value: Short) : BitSet() {
    init {
        set(value)
    }

    companion object {
        val NONE = WirelessProtocol(0.toShort())

        val BT_CLASSIC = WirelessProtocol(1.toShort())

        val BT_LOW_ENERGY = WirelessProtocol(2.toShort())

        val SBP = WirelessProtocol(8.toShort())

        val DM = WirelessProtocol(16.toShort())

        /**
         * 255 sets bits 0 to 7, so besides 1|2|8|16 = 27 it also covers the unnamed bits 4, 32, 64
         * and 128.
         */
        val ALL = WirelessProtocol(255.toShort())

        fun createFromValue(value: Short): WirelessProtocol {
            return WirelessProtocol(value)
        }

        fun createFromValues(values: Array<Short>): Array<WirelessProtocol> {
            return values.map(WirelessProtocol.Companion::createFromValue).toTypedArray()
        }
    }
}
