package com.galvemex.communicationtypes.semantictypes

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.controller.internal.toBytes
import com.galvemex.communicationtypes.controller.internal.toNumber
import com.galvemex.communicationtypes.semantictypes.qformat.Q0_47FormatDescriptor
import com.galvemex.communicationtypes.semantictypes.qformat.QFormatConverter
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Semantic type **Q0.47**.
 * The value is based on type [Double].
 * Valid range is [min; max] of the companion object.
 */
@Serializable
data class Q0_47(val value: Double) {
    /**
     * Left out of serialization and of data-class equality; init rebuilds it from value.
     */
    @Transient
    internal var rawValue: Array<UInt8> = emptyArray()

    init {
        // Checked before conversion so an out-of-range value never reaches the converter.
        if (value !in min..max) {
            throw IllegalArgumentException("Failed to init the type with value ($value), reason: rawValue overflew/underflew allowable limit of ($min, $max)")
        }

        val long = converter.doubleToQ(value) // Q value in long representation
        val bytes = long.toBytes(byteCount, ByteOrder.BIG_ENDIAN) // 6 bytes at big endian order
        rawValue = UInt8.deserializeArrayFrom(StreamSerializableStream(bytes), byteCount) // byte array (wrapped to UInt8 objects)
    }

    /**
     * Goes through the primary constructor, so raw input is range-checked and rawValue is rebuilt
     * from the decoded value.
     */
    constructor(rawValue: Array<UInt8>) : this(converter.qToDouble(rawValue.getLong()))

    companion object {
        // The length of raw value in bytes
        const val byteCount: Int = 6

        // QFormatConverter instance for conversions between raw and type-value
        internal val converter = QFormatConverter(Q0_47FormatDescriptor())

        // Minimum allowed range
        val min = converter.minLimit

        // Maximum allowed range
        val max = converter.maxLimitSaturated

    }
}

// Extension fun that helps to lift byte array to Long
private fun Array<UInt8>.getLong(): Long {

    // Only the first byteCount bytes are read; extras are ignored and a shorter array throws.
    var array = slice(0 until Q0_47.byteCount).toTypedArray().map { it.get().toByte() }
    return (array.toTypedArray()).toNumber(ByteOrder.BIG_ENDIAN, true)
}
