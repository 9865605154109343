package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Specifies the quality of a battery state and remaining usage time estimation.
 */
@Serializable
enum class BatteryRemainingUsageTimeQuality(val value: Short) {
    /**
     * Indicates that no remaining usage time is currently available. This value shall also be assumed for implementations that do not support this characteristic attribute.
     */
    @SerialName("0")
    INVALID(0),
    /**
     * The remaining usage time is a low precision estimation based on the presently assigned battery state. 
     * This may be a result of planned vs actual usage profile comparisons (because of missing current usage time information or due to unprecise battery level estimation by current implementation). 
     */
    @SerialName("1")
    LOW_PRECISION_ESTIMATE(1),
    /**
     * The remaining usage time is a high precision estimation based on the underlying battery implementation. 
     * This value shall only be specifid if it was previously set low precision quality and now designates a better resolution towards an implemented Usage Time measurement.
     */
    @SerialName("2")
    HIGH_PRECISION_ESTIMATE(2);

    companion object {
        fun createFromValue(value: Short): BatteryRemainingUsageTimeQuality {
            // Throws NoSuchElementException when no constant matches, e.g. for 3 or any negative
            // value, instead of falling back to INVALID.
            return BatteryRemainingUsageTimeQuality.values().first { it.value == value }
        }

        /**
         * One unmatched value makes the whole call throw, so no partial array is returned. An
         * empty input gives an empty array.
         */
        fun createFromValues(values: Array<Short>): Array<BatteryRemainingUsageTimeQuality> {
            return values.map { BatteryRemainingUsageTimeQuality.createFromValue(it) }.toTypedArray()
        }
    }
}
