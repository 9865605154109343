package com.galvemex.communicationtypes.controller

/**
 * Order in which the bytes of a multi-byte value travel to and from the device.
 */
enum class ByteOrder {
    LITTLE_ENDIAN,
    BIG_ENDIAN,
}
