/*
 * Describes a signed-or-not fixed-point layout with no integer bits and 15 fractional bits stored
 * in Int16.
 */
package com.galvemex.communicationtypes.semantictypes.qformat

class Q0_15FormatDescriptor: QFormatDescriptor {
    override val integerBitCount: Int = 0
    override val fractionalBitCount: Int = 15
    override val underlyingType: UnderlyingType = UnderlyingType.Int16
    override val isSigned: Boolean = underlyingType.isSigned()
}
