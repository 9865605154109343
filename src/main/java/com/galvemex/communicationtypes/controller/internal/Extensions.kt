package com.galvemex.communicationtypes.controller.internal

import com.galvemex.communicationtypes.controller.ByteOrder

// [order] tells how to convert, for example, [Array({0x0,0x1})] to 0x1 or 0x0100
internal fun Array<Byte>.toNumber(order: ByteOrder = ByteOrder.LITTLE_ENDIAN, isSigned: Boolean = false): Long {
    val maxSizeAllowed = when(isSigned) {
        false -> 4 // 4 bytes is the max allowed, otherwise an exception is thrown
        true -> 8 // 8 bytes is the max allowed, otherwise an exception is thrown
    }

    // Unsigned input is capped at 4 bytes and signed input at 8; an empty array yields 0.
    require(this.size <= maxSizeAllowed) { "Unable to convert to Number, reason: Array of Bytes exceeds max allowed size of $maxSizeAllowed bytes" }

    val bytesRange = when(order) {
        // Little-endian starts at the last byte as most significant: [0x00, 0x01] gives 0x0100,
        // while big-endian gives 0x0001.
        ByteOrder.LITTLE_ENDIAN -> (this.size - 1) downTo 0
        ByteOrder.BIG_ENDIAN -> 0 until this.size
    }

    var result = 0L
    for (byteIndex in bytesRange) {
        if (byteIndex == bytesRange.first) {
            // a set MSB in the leading byte marks a negative value stored as 2's complement,
            // so the result starts sign-extended
            val byteMsb = this[byteIndex].toUByte().toInt().takeHighestOneBit().toByte()
            if (isSigned && byteMsb == Byte.MIN_VALUE) {
                // Signed big-endian [0xFF, 0xFE]: -256 + 255 = -1, shifted to -256, plus 254 gives
                // -2.
                result = -256L
            }
        }

        // Unsigned conversion stops a byte like 0xFF from adding -1.
        result += this[byteIndex].toUByte().toInt()

        if (byteIndex != bytesRange.last)
            result = result.shl(8)
    }
    return result
}

internal fun Boolean.toNumber(): Number = when(this) {
    false -> 0
    true -> 1
}

internal infix fun Number.shr(bitCount: Int): Number {
    return when(this) {
        is Byte -> this.toInt().shr(bitCount).toByte()
        is Short -> this.toInt().shr(bitCount).toShort()
        is Int -> this.toInt().shr(bitCount)
        is Long -> this.toLong().shr(bitCount)
        else -> throw IllegalArgumentException("Unable to shr, reason: Unsupported type ${this::class.simpleName}")
    }
}

internal fun Number.toBoolean(): Boolean {
    return when(this.toInt()) {
        0 -> false
        1 -> true
        else -> throw IllegalArgumentException("Unable to create Boolean from value $this")
    }
}

internal fun Number.toBytes(size: Int, order: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<Byte> {
    val bytesRange: IntProgression = when(order) {
        ByteOrder.LITTLE_ENDIAN -> 0..<size
        ByteOrder.BIG_ENDIAN -> (size - 1).downTo(0)
    }

    require(size <= 8) { "Unable to convert to Bytes, reason: size exceed max allowed size of 8" }

    var value: Number = this
    val bytes = ByteArray(size)
    for (byteIndex in bytesRange) {
        bytes[byteIndex] = value.toByte()
        // Keeps the original type, so negative values shift in ones; Float or Double throw here.
        value = value shr 8
    }
    return bytes.toTypedArray()
}
