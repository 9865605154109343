package com.galvemex.communicationtypes.semantictypes

import kotlinx.serialization.Serializable

/**
 * Input gain types with their raw string values.
 */
@Serializable
enum class InputGainType(val rawValue: String) {
    /**
     * Serialization uses the constant name, not rawValue; each constant's two strings are
     * identical.
     */
    EkLoudGain("EkLoudGain"),

    EkSoftInput("EkSoftInput"),

    EkSoftGain("EkSoftGain"),

    EkMidGain("EkMidGain"),

    EkMidInput("EkMidInput"),

    EkQuietGain("EkQuietGain");
}
