/*
 * Describes a fixed-point layout with 8 integer and 3 fractional bits stored in Int16.
 */
package com.galvemex.communicationtypes.semantictypes.qformat

class Q8_3FormatDescriptor: QFormatDescriptor {
    override val integerBitCount: Int = 8
    override val fractionalBitCount: Int = 3
    override val underlyingType: UnderlyingType = UnderlyingType.Int16
    override val isSigned: Boolean = underlyingType.isSigned()
}
