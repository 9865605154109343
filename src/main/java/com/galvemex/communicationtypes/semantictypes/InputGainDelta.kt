/*
 * Holds a typed gain change and rejects, at construction, any value outside the limits of the
 * shared converter.
 */
package com.galvemex.communicationtypes.semantictypes

import com.galvemex.communicationtypes.semantictypes.qformat.Q5_2FormatDescriptor
import com.galvemex.communicationtypes.semantictypes.qformat.QFormatConverter
import kotlinx.serialization.Serializable

@Serializable
data class InputGainDelta(val type: InputGainType, val value: Double) {
    init {
        // Both bounds are inclusive, and a NaN value fails both comparisons, so it is rejected.
        require(value >= min && value <= max) {
            "Failed to init the type with value ($value), reason: rawValue overflew/underflew allowable limit of ($min, $max)"
        }
    }

    companion object {
        /**
         * This must stay declared before min and max, which read its limits while the companion
         * object initializes.
         */
        internal val converter = QFormatConverter(Q5_2FormatDescriptor())
        val min = converter.minLimit
        val max = converter.maxLimit
    }
}
