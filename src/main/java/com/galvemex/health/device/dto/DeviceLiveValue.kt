/*
 * Wraps each kind of live reading a device can report in one closed set of types, so consumers can
 * match on DeviceLiveValue exhaustively. Raw decoded objects enter through create, which picks the
 * subtype from the runtime class of the value. Most subtypes hold the generated object as is,
 * while the energy and distance responses are split into their parts. The mapper file turns each
 * subtype into a domain log model.
 */
package com.galvemex.health.device.dto

import com.galvemex.communicationtypes.generated.HeartRateStreamData
import com.galvemex.communicationtypes.generated.LiveActivityTime
import com.galvemex.communicationtypes.generated.LiveAmbientClassification
import com.galvemex.communicationtypes.generated.LiveEnergyExpenditureV2
import com.galvemex.communicationtypes.generated.LiveRunningDistance
import com.galvemex.communicationtypes.generated.LiveStepCount
import com.galvemex.communicationtypes.generated.LiveStreamingUsage
import com.galvemex.communicationtypes.generated.LiveWalkingDistance
import com.galvemex.communicationtypes.generated.TimeInSeconds

/**
 * Represent live value updates
 */
sealed class DeviceLiveValue {

    companion object {
        /**
         * Dispatch is by runtime class only. A value of any unlisted class ends in
         * IllegalArgumentException, whose message embeds the value's toString, so callers must
         * pass only the decoded message types handled here.
         */
        fun create(value: Any): DeviceLiveValue {
            return when (value) {
                is TimeInSeconds -> UsageTime(value)
                is LiveStepCount -> StepCount(value)
                is HeartRateStreamData -> HeartRate(value)
                is SAMLiveEnergyResponse -> EnergyResult(value.energy, value.timeSinceBoot)
                is SAMLiveWalkingAndRunningDistanceResponse -> DistanceResult(
                    value.walkingDistance,
                    value.runningDistance
                )

                is LiveActivityTime -> ActivityTime(value)
                is LiveAmbientClassification -> AmbientTime(value)
                is LiveStreamingUsage -> StreamingTime(value)
                else -> throw IllegalArgumentException("Unknown value type: $value")
            }
        }
    }

    data class UsageTime(val value: TimeInSeconds) : DeviceLiveValue()

    data class StepCount(val value: LiveStepCount) : DeviceLiveValue()

    data class HeartRate(val value: HeartRateStreamData) : DeviceLiveValue()

    /**
     * Keeps the time since boot next to the energy reading because the mapper needs both to derive
     * the resting energy.
     */
    data class EnergyResult(
        val samEnergy: LiveEnergyExpenditureV2,
        val samTimeSinceBoot: TimeInSeconds,
    ) : DeviceLiveValue()

    data class DistanceResult(
        val walkingDistance: LiveWalkingDistance,
        val runningDistance: LiveRunningDistance
    ) : DeviceLiveValue()

    data class ActivityTime(val value: LiveActivityTime) : DeviceLiveValue()

    data class AmbientTime(val ambientTime: LiveAmbientClassification) : DeviceLiveValue()

    data class StreamingTime(val streamingTime: LiveStreamingUsage) : DeviceLiveValue()
}
