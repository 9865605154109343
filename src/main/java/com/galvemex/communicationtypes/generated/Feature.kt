package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
/// <summary>
/// Feature ID.
/// </summary>
public enum class Feature(
    public val `value`: Short
) {
    /**
     * Serialized form is the numeric value as a decimal string, not the constant name, so each
     * SerialName must match its value.
     */
    @SerialName("0")
    /// <summary>
    /// Noise Canceller (NC).
    /// </summary>
    NOISE_CANCELLER(0),
    @SerialName("1")
    /// <summary>
    /// Wind Noise Canceller (WNC).
    /// </summary>
    WIND_NOISE_CANCELLER(1),
    @SerialName("2")
    /// <summary>
    /// Narrowband Coupling Factor (NBCF).
    /// </summary>
    NARROW_BAND_COUPLING_FACTOR(2),
    @SerialName("3")
    /// <summary>
    /// Beam Former.
    /// </summary>
    BEAM_FORMER(3),
    @SerialName("4")
    /// <summary>
    /// Reverberation Canceller (RC).
    /// </summary>
    REVERBERATION_CANCELLER(4),
    @SerialName("5")
    /// <summary>
    /// Impulse Control Compression (ICC).
    /// </summary>
    SHOCK_CONTROL(5),
    @SerialName("6")
    /// <summary>
    /// Feedback Canceller (FC).
    /// </summary>
    FEEDBACK_CANCELLER(6),
    @SerialName("7")
    /// <summary>
    /// 	Soft Speech Enhancement (SSE).
    /// </summary>
    SOFT_SPEECH_ENHANCEMENT(7),
    @SerialName("8")
    /// <summary>
    /// Spatial Noise Canceller (SNC).
    /// </summary>
    SPATIAL_NOISE_CANCELLER(8),
    @SerialName("9")
    /// <summary>
    /// Fast Gain Weight.
    /// </summary>
    FAST_GAIN_WEIGHT(9);

    public companion object {
        /**
         * Throws NoSuchElementException when no constant has this value.
         */
        public fun createFromValue(`value`: Short): Feature =
            Feature.values().first { it.value == value }

        /**
         * One unknown value makes the whole conversion throw; an empty array gives an empty array.
         */
        public fun createFromValues(values: Array<Short>): Array<Feature> =
            values.map{createFromValue(it)}.toTypedArray()
    }
}
