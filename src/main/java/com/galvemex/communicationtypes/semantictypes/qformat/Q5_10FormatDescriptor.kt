/*
 * Describes a fixed-point layout with 5 integer and 10 fractional bits stored in Int16.
 */
package com.galvemex.communicationtypes.semantictypes.qformat

class Q5_10FormatDescriptor: QFormatDescriptor {
    override val integerBitCount: Int = 5
    override val fractionalBitCount: Int = 10
    override val underlyingType: UnderlyingType = UnderlyingType.Int16
    override val isSigned: Boolean = underlyingType.isSigned()
}
