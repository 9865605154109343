/*
 * Holds exactly 20 fixed-point numbers and converts them to and from a run of 3-byte words. Both
 * constructors end in the init block, which checks the count and range, rounds each double through
 * the converter and packs the resulting Q integers into rawValue. The raw constructor first splits
 * each word into two signed 12-bit integers, which then follow that same path.
 */
package com.galvemex.communicationtypes.semantictypes

import com.galvemex.communicationtypes.controller.internal.UInt24
import com.galvemex.communicationtypes.semantictypes.qformat.Q8_3FormatDescriptor
import com.galvemex.communicationtypes.semantictypes.qformat.QFormatConverter
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * An array of 20 Q8.3 numbers, interleaved into 12-bit words and
 * packed in pairs into 3-byte values.
 */
@Serializable
data class InterleavedQ8_3Array20(var values: Array<Double>) {
    companion object {
        const val requiredValueCount = 20

        internal val converter = QFormatConverter(Q8_3FormatDescriptor())

        val max = converter.maxLimit

        val min = converter.minLimit

        /** Difference between two Q8.3 values at their maximal precision. */
        val resolution = converter.resolution

        /**
         * Each pair becomes one word: the first value's low 12 bits fill bits 12 to 23 and the
         * second's fill bits 0 to 11, so Q values 1 and -1 give 0x1FFF; the list needs an even
         * count, which init's 20 values give.
         */
        internal fun pack(qValues: List<Number>): Array<UInt24> {
            val shortValues = qValues.map { it.toShort() }
            var packedValues = mutableListOf<UInt24>()
            for (i in shortValues.indices step 2) {
                var packedValue: Long = (qValues[i].toInt() shl 12).toLong() or (qValues[i + 1].toInt() and 0xFFF).toLong()
                packedValue = packedValue and 0xFFFFFF
                packedValues.add(UInt24(packedValue))
            }
            return packedValues.toTypedArray()
        }

        internal fun unpack(rawValue: Array<UInt24>): Array<Short> {
            var values = mutableListOf<Short>()
            for (packedValue in rawValue) {
                val packedValueInt = packedValue.rawValue.toLong()
                // Shifting left by 40 puts bit 23 at the top, so the arithmetic shift right by 52
                // returns the upper field sign-extended; 0x1FFF yields 1 here and -1 on the next
                // line.
                values.add(((packedValueInt shl 40) shr 52).toShort())
                values.add(((packedValueInt shl 52) shr 52).toShort())
            }
            return values.toTypedArray()
        }
    }

    @Transient
    internal var rawValue = arrayOf<UInt24>()

    /**
     * The array must hold 10 words to yield the 20 values that init requires.
     */
    constructor(rawValue: Array<UInt24>) : this(unpack(rawValue).map { converter.qToDouble(it.toDouble()) }.toTypedArray())

    init {
        require(this.values.size == requiredValueCount) { "Invalid Values Size (${this.values.size}), reason: Value Sizes total not the same as $requiredValueCount count" }

        // NaN fails this check too, since it lies in no range.
        require(!this.values.any { valueOutOfRange(it) }) { "Failed to init the type with values (${this.values.contentToString()}), reason: Some of the values overflew/underflew allowable limit of ($min, $max)" }

        val qValues = mutableListOf<Number>()
        for (value in this.values) {
            qValues.add(converter.doubleToQ(value))
        }

        // The rounded doubles replace the inputs, so equals compares the values that are actually
        // encoded.
        this.values = qValues.map { converter.qToDouble(it.toDouble()) }.toTypedArray()

        rawValue = pack(qValues)
    }

    private fun valueOutOfRange(value: Double): Boolean = value !in min..max

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as InterleavedQ8_3Array20

        if (!values.contentEquals(other.values)) return false

        return true
    }

    /**
     * Hashing the contents matches the content-based equals, where the default data class hash
     * would use the array's identity.
     */
    override fun hashCode(): Int = values.contentHashCode()
}
