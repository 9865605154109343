/*
 * Answers, for every HealthFeature, the set of device objects a device must offer for that
 * feature, by returning a shared top-level object set. The when covers the enum without an else,
 * so adding a HealthFeature fails compilation until a branch is added here.
 * LogRequiredObjectsProvider returns several of the same sets for its log metrics, so the
 * stored-log and feature checks agree on the objects each log needs.
 */
package com.galvemex.health.features.provider.impl

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.health.features.basicIntervalLoggingObjects
import com.galvemex.health.features.chargingPeriodObjects
import com.galvemex.health.features.heartRateLoggingObjects
import com.galvemex.health.features.internal.HealthFeature
import com.galvemex.health.features.intervalLoggingActivityTimeObjects
import com.galvemex.health.features.intervalLoggingAmbientTimeObjects
import com.galvemex.health.features.intervalLoggingDistanceObjects
import com.galvemex.health.features.intervalLoggingEnergyObjects
import com.galvemex.health.features.intervalLoggingStepCountObjects
import com.galvemex.health.features.intervalLoggingStreamingTimeObjects
import com.galvemex.health.features.provider.RequiredObjectsProvider
import com.galvemex.health.features.temperatureLoggingObjects
import com.galvemex.health.features.usagePeriodsBasicObjects
import com.galvemex.health.features.usagePeriodsBootTimeObjects
import com.galvemex.health.features.usagePeriodsDoubleTapStats
import com.galvemex.health.features.usagePeriodsExerciseMinutes

internal class FeaturesRequiredObjectsProvider : RequiredObjectsProvider<HealthFeature> {
    /**
     * The base USAGE_PERIODS and INTERVAL_LOGGING features get the basic sets of their logs,
     * separate from the per-metric sets.
     */
    override fun getRequiredObjects(feature: HealthFeature): Set<DeviceObjectId> = when (feature) {
        HealthFeature.CHARGING_PERIODS -> chargingPeriodObjects
        HealthFeature.USAGE_PERIODS -> usagePeriodsBasicObjects
        HealthFeature.USAGE_PERIODS_BOOT_TIME -> usagePeriodsBootTimeObjects
        HealthFeature.USAGE_PERIODS_DOUBLE_TAP_STATS -> usagePeriodsDoubleTapStats
        HealthFeature.USAGE_PERIODS_EXERCISE_MINUTES -> usagePeriodsExerciseMinutes
        // INTERVAL_LOGGING and TEMPERATURE_LOGGING are service features, yet they still have
        // object sets checked like the metric features.
        HealthFeature.INTERVAL_LOGGING -> basicIntervalLoggingObjects
        HealthFeature.INTERVAL_LOGGING_STEP_COUNT -> intervalLoggingStepCountObjects
        HealthFeature.INTERVAL_LOGGING_DISTANCE -> intervalLoggingDistanceObjects
        HealthFeature.INTERVAL_LOGGING_STREAMING_TIME -> intervalLoggingStreamingTimeObjects
        HealthFeature.INTERVAL_LOGGING_AMBIENT_TIME -> intervalLoggingAmbientTimeObjects
        HealthFeature.INTERVAL_LOGGING_ACTIVITY_LEVEL_TIME -> intervalLoggingActivityTimeObjects
        HealthFeature.INTERVAL_LOGGING_ENERGY -> intervalLoggingEnergyObjects
        // The same set LogRequiredObjectsProvider returns for HealthFeatureLog.HEART_RATE.
        HealthFeature.HEART_RATE_LOGGING -> heartRateLoggingObjects
        HealthFeature.TEMPERATURE_LOGGING -> temperatureLoggingObjects
    }
}
