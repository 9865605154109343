/*
 * Describes a fixed-point layout with 5 integer and 2 fractional bits stored in Int8.
 */
package com.galvemex.communicationtypes.semantictypes.qformat

class Q5_2FormatDescriptor: QFormatDescriptor {
    override val integerBitCount: Int = 5
    override val fractionalBitCount: Int = 2
    override val underlyingType: UnderlyingType = UnderlyingType.Int8
    override val isSigned: Boolean = underlyingType.isSigned()
}
