package com.galvemex.communicationtypes.semantictypes

import com.galvemex.communicationtypes.controller.internal.UInt8
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Signal level with range `[0.0...255.0]`.
 *
 * @property value Signal level value as a number between `0.0-255.0`.
 *
 * @constructor Constructs a signal level with value between `0.0-255.0`.
 *
 * @throws IllegalArgumentException When given [value] is outside of signal level range.
 */
@Serializable
data class SignalLevel(val value: Double) {

    /**
     * Constructs a signal level with a [value] represented as [UInt8].
     *
     * @param rawValue Signal level value represented in the raw form of [UInt8].
     */
    constructor(rawValue: UInt8) : this(value = rawValue.get().toDouble())

    companion object {

        /**
         * Minimum signal level.
         */
        const val min: Double = 0.0

        /**
         * Maximum signal level.
         */
        const val max: Double = 255.0
    }

    /**
     * Initializes a signal level object.
     */
    init {
        // The range is closed, so both 0.0 and 255.0 are accepted. NaN fails the check and throws.
        require(value in min..max) {
            "Failed to init the type with value ($value), reason: rawValue overflew/underflew allowable limit of ($min, $max)"
        }
    }

    /**
     * Only value is serialized. rawValue is derived from it in init, so the two cannot disagree.
     */
    // toInt() truncates toward zero, so 12.7 is stored raw as 12. The check above keeps the
    // result within 0..255.
    @Transient
    internal val rawValue: UInt8 = UInt8(value.toInt())
}

/**
 * convert array of UInt8s to array of SignalLevels
 *
 * @receiver Source array of UInt8s
 * @return Target array of SignalLevels
 */
public fun Array<UInt8>.toSignalLevelArray(): Array<SignalLevel> {
    // Order is kept, and an empty array yields an empty array.
    return map { SignalLevel(it) }.toTypedArray()
}
