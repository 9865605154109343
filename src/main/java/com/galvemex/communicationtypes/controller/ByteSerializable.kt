package com.galvemex.communicationtypes.controller

/**
 * Implementations get little-endian output unless a byte order is passed.
 */
interface ByteSerializable {
    /**Returns an array containing the serialized version of the object.*/
    fun serialize(byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<Byte>
}
