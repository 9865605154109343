/*
 * Fixed-point layout read by QFormatConverter: bit counts, storage type and signedness.
 */
package com.galvemex.communicationtypes.semantictypes.qformat

interface QFormatDescriptor {
    val integerBitCount: Int
    val fractionalBitCount: Int
    val underlyingType: UnderlyingType
    val isSigned: Boolean
}
