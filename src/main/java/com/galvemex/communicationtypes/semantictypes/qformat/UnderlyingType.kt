package com.galvemex.communicationtypes.semantictypes.qformat

/**
 * Integer type that carries the raw Q-format value on the wire.
 */
enum class UnderlyingType {
    Int8,
    Int16,
    Int64,
    UInt32;

    fun isSigned(): Boolean = this != UInt32
}
