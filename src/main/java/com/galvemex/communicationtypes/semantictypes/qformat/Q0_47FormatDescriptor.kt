/*
 * Describes a fixed-point layout with no integer bits and 47 fractional bits stored in Int64.
 */
package com.galvemex.communicationtypes.semantictypes.qformat

class Q0_47FormatDescriptor: QFormatDescriptor {
    override val integerBitCount: Int = 0
    override val fractionalBitCount: Int = 47
    override val underlyingType: UnderlyingType = UnderlyingType.Int64
    override val isSigned: Boolean = underlyingType.isSigned()
}
