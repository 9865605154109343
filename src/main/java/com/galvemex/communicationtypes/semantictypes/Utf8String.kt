/*
 * Holds text fixed to a byte width. Init encodes inputValue as UTF-8, cuts or zero-pads it to
 * exactly encodedByteCount bytes in rawValue, and decodes those bytes back into utf8DecodedValue.
 * The raw-byte constructor and create both pass through the same init.
 */
package com.galvemex.communicationtypes.semantictypes

import com.galvemex.communicationtypes.controller.internal.UInt8
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class Utf8String(private val inputValue: String, public val encodedByteCount: Int) {

    // If UTF-8 encoding requires more than 1 byte, fill the rest with 0
    @Transient
    internal var rawValue: Array<UInt8> = arrayOf<UInt8>()
    public var utf8DecodedValue: String
        private set

    init {
        val bytes: ByteArray = inputValue.encodeToByteArray()

        // Rejects empty text and negative widths. A width of 0 passes and yields an empty value.
        if (bytes.isEmpty() || encodedByteCount < 0) {
            throw IllegalArgumentException("Failed to init the type with String ($inputValue), reason: Empty Stringor the ByteCount is 0")
        }
        //Math.min to keep 2 bytes and pad none when bytes are 3 and CharCount is 2, as example
        var subIndex = encodedByteCount - kotlin.math.min(encodedByteCount, bytes.size)
        if (subIndex < 0) subIndex = 0
        val uInt8Array: MutableList<Byte> = bytes.slice(0u.toInt() until encodedByteCount - subIndex).toMutableList()
        for(i in 0 until subIndex) {
            uInt8Array.add(0)
        }
        // Masking with 255 stores each byte as 0..255, so -61 becomes 195.
        this.rawValue = uInt8Array.map { UInt8(it.toInt() and 255) }.toTypedArray()
        // Trimming NUL characters drops the padding.
        this.utf8DecodedValue = this.rawValue.map { it.get().toByte() }.toByteArray().decodeToString().trim(0.toChar())
    }

    /**
     * The array size becomes the width, so the padding survives.
     */
    public constructor(rawValue: Array<UInt8>) : this(rawValue.getString(), rawValue.size)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || this.javaClass != other.javaClass) {
            return false
        }

        val that: Utf8String = other as Utf8String

        if (!this.inputValue.equals(that.inputValue)) {
            return false
        }
        if (this.utf8DecodedValue != that.utf8DecodedValue) {
            return false
        }
        return this.encodedByteCount.equals(that.encodedByteCount)
    }

    // Includes the decoded value, consistent with equals
    override fun hashCode(): Int {
        var result = inputValue.hashCode()
        result = 31 * result + utf8DecodedValue.hashCode()
        result = 31 * result + encodedByteCount
        return result
    }

    public fun create(newValue: String): Utf8String = Utf8String(newValue, encodedByteCount)
}
