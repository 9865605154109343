/*
 * Holds a Bluetooth device address as its three parts (LAP, UAP, NAP) and keeps a matching
 * six-byte UInt8 form in rawValue. Values can come in as the three numbers or as a six-element
 * UInt8 array, which the top-level get functions split by fixed byte positions. The init block
 * checks LAP against maxLapValue and then rebuilds rawValue from the fields.
 */
package com.galvemex.communicationtypes.semantictypes

import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.controller.internal.toBytes
import com.galvemex.communicationtypes.controller.internal.toNumber
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class BtAddress(
    val lap: Long,
    val uap: Short,
    val nap: Int,
) {
    @ExperimentalUnsignedTypes
    @Suppress("UNCHECKED_CAST")
    @Transient
    internal var rawValue: Array<UInt8> = arrayOf()

    /**
     * Bytes 0–2 give LAP, byte 3 gives UAP and bytes 4–5 give NAP; an array of any size other than
     * six fails the require in getSlicedNumber.
     */
    @ExperimentalUnsignedTypes
    public constructor(array: Array<UInt8>) :
            this(array.getLap(), array.getUap(), array.getNap())

    init {
        require(lap <= maxLapValue) {
            "Failed to init the type with value ($lap), reason: rawValue overflew/underflew allowable limit of ($maxLapValue)"
        }
        // Byte layout: LAP (3 bytes), UAP (1 byte), NAP (2 bytes)
        rawValue = lap.convertToUInt8Array(3) + uap.convertToUInt8Array(1) + nap.convertToUInt8Array(2)
    }

    @OptIn(ExperimentalUnsignedTypes::class)
    private fun Number.convertToUInt8Array(size: Int): Array<UInt8> {
        // Serializes the number into size bytes and reads them back as size UInt8 values, giving 3
        // + 1 + 2 entries for the three fields.
        val streamSerializableStream = StreamSerializableStream(this.toBytes(size))
        return UInt8.deserializeArrayFrom(streamSerializableStream, size)
    }

    @OptIn(ExperimentalUnsignedTypes::class)
    public companion object {
        public const val maxLapValue: Int = 0xFF_FF_FF
    }
}

@ExperimentalUnsignedTypes
internal fun Array<UInt8>.getLap(): Long = this.getSlicedNumber(0, 3).toLong()

@ExperimentalUnsignedTypes
internal fun Array<UInt8>.getNap(): Int = this.getSlicedNumber(4, 6).toInt()

@ExperimentalUnsignedTypes
internal fun Array<UInt8>.getUap(): Short = this.getSlicedNumber(3, 4).toShort()

@ExperimentalUnsignedTypes
private fun Array<UInt8>.getSlicedNumber(from: Int, to: Int): ULong {
    val required = 6
    require(this.size == required) {
        "Failed to init the type with array of size ${this.size}, reason: Array size is invalid. The size should be $required"
    }

    // The range is half-open, so (4, 6) takes indices 4 and 5; the selected bytes are combined
    // into one number by toNumber.
    return this
        .sliceArray(from until to)
        .map { it.get().toByte() }
        .toTypedArray()
        .toNumber().toULong()
}
