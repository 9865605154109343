package com.galvemex.communicationtypes.semantictypes.qformat

/**
 * Describes an unsigned fixed-point layout with 16 integer and 8 fractional bits stored in UInt32.
 */
class UQ16_8FormatDescriptor: QFormatDescriptor {
    override val integerBitCount: Int = 16
    override val fractionalBitCount: Int = 8
    override val underlyingType: UnderlyingType = UnderlyingType.UInt32
    override val isSigned: Boolean = underlyingType.isSigned()
}
