/*
 * Maps each stored-log metric to the object set of the log it is read from, reusing the sets of
 * FeaturesRequiredObjectsProvider. The when is exhaustive with no else.
 */
package com.galvemex.health.features.provider.impl

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.health.features.HealthFeatureLog
import com.galvemex.health.features.heartRateLoggingObjects
import com.galvemex.health.features.intervalLoggingActivityTimeObjects
import com.galvemex.health.features.intervalLoggingAmbientTimeObjects
import com.galvemex.health.features.intervalLoggingDistanceObjects
import com.galvemex.health.features.intervalLoggingEnergyObjects
import com.galvemex.health.features.intervalLoggingStepCountObjects
import com.galvemex.health.features.intervalLoggingStreamingTimeObjects
import com.galvemex.health.features.provider.RequiredObjectsProvider
import com.galvemex.health.features.usagePeriodsBasicObjects

internal class LogRequiredObjectsProvider : RequiredObjectsProvider<HealthFeatureLog> {
    /**
     * Usage time takes usagePeriodsBasicObjects, the USAGE_PERIODS feature's set. The other seven
     * metrics take their interval-logging or heart-rate feature sets. Service feature sets such as
     * basicIntervalLoggingObjects are never returned here.
     */
    override fun getRequiredObjects(feature: HealthFeatureLog): Set<DeviceObjectId> = when (feature) {
        HealthFeatureLog.HEART_RATE -> heartRateLoggingObjects
        HealthFeatureLog.STEP_COUNT -> intervalLoggingStepCountObjects
        HealthFeatureLog.DISTANCE -> intervalLoggingDistanceObjects
        HealthFeatureLog.STREAMING_TIME -> intervalLoggingStreamingTimeObjects
        HealthFeatureLog.AMBIENT_TIME -> intervalLoggingAmbientTimeObjects
        HealthFeatureLog.ACTIVITY_LEVEL_TIME -> intervalLoggingActivityTimeObjects
        HealthFeatureLog.USAGE_TIME -> usagePeriodsBasicObjects
        HealthFeatureLog.ENERGY -> intervalLoggingEnergyObjects
    }
}
