/*
 * Converts between Double values and raw fixed-point integers for the layout held by a
 * QFormatDescriptor. Resolution and limits are recomputed from the descriptor on each access.
 * doubleToQ clamps to those limits before scaling, and qToDouble multiplies a raw value back by
 * the resolution.
 */
package com.galvemex.communicationtypes.semantictypes.qformat

import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

data class QFormatConverter(val descriptor: QFormatDescriptor) {

    /**
     * Value of one raw step, e.g. 2^-10 = 0.0009765625 for 10 fractional bits.
     */
    val resolution: Double get() = 2.0.pow(-descriptor.fractionalBitCount)
    val minLimit: Double get() = if (descriptor.isSigned) -1 * 2.0.pow(descriptor.integerBitCount) else 0.0
    /**
     * Largest value one step below 2^integerBitCount, e.g. 32 - 2^-10 = 31.9990234375 for Q5_10.
     */
    val maxLimit: Double get() = 2.0.pow(descriptor.integerBitCount) - resolution

    /**
     * Adding one step back gives 2^integerBitCount before rounding, e.g. 32 for Q5_10.
     */
    val maxLimitSaturated: Double
        get() = (maxLimit + resolution).roundAwayFromZero()


    // Clamps to the representable range, scales by 2^fractionalBitCount and rounds away from zero.
    fun doubleToQ(fixedPointValue: Double): Number {
        val value = max(minLimit, min(maxLimit, fixedPointValue))
        // After clamping, the scaled value lies between -2^(i+f) and 2^(i+f)-1, e.g. -128..127 for
        // Q0_7, so narrowing to the storage type keeps it intact.
        val shiftedValue = (2.0.pow(descriptor.fractionalBitCount) * value).roundAwayFromZero()
        return when (descriptor.underlyingType) {
            UnderlyingType.Int8 -> shiftedValue.toInt().toByte()
            UnderlyingType.Int16 -> shiftedValue.toInt().toShort()
            // UInt32 is returned as Long so values above the Int range, such as UQ16_8's 2^24-1,
            // stay positive.
            UnderlyingType.Int64, UnderlyingType.UInt32 -> shiftedValue.toLong()
        }
    }

    /**
     * For example, raw 512 under Q5_10 gives 512 * 2^-10 = 0.5.
     */
    fun qToDouble(qFormatValue: Number): Double = resolution * qFormatValue.toDouble()

}
