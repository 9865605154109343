/*
 * Describes a fixed-point layout with no integer bits and 7 fractional bits stored in Int8.
 */
package com.galvemex.communicationtypes.semantictypes.qformat

class Q0_7FormatDescriptor: QFormatDescriptor {
    override val integerBitCount: Int = 0
    override val fractionalBitCount: Int = 7
    override val underlyingType: UnderlyingType = UnderlyingType.Int8
    override val isSigned: Boolean = underlyingType.isSigned()
}
