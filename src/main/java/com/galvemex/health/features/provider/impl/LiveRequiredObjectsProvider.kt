/*
 * Maps each HealthFeatureLive to the set of device objects a live read of that metric needs. The
 * when is exhaustive with no else, so a new live feature fails compilation until it gets a branch
 * here.
 */
package com.galvemex.health.features.provider.impl

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.health.features.HealthFeatureLive
import com.galvemex.health.features.liveActivityTimeRequiredObjects
import com.galvemex.health.features.liveAmbientTimeRequiredObjects
import com.galvemex.health.features.liveDistanceRequiredObjects
import com.galvemex.health.features.liveEnergyRequiredObjects
import com.galvemex.health.features.liveHeartRateRequiredObjects
import com.galvemex.health.features.liveStepCountRequiredObjects
import com.galvemex.health.features.liveStreamingTimeRequiredObjects
import com.galvemex.health.features.liveUsageTimeObjects
import com.galvemex.health.features.provider.RequiredObjectsProvider

internal class LiveRequiredObjectsProvider : RequiredObjectsProvider<HealthFeatureLive> {
    override fun getRequiredObjects(feature: HealthFeatureLive): Set<DeviceObjectId> = when (feature) {
        HealthFeatureLive.USAGE_TIME -> liveUsageTimeObjects
        HealthFeatureLive.STEP_COUNT -> liveStepCountRequiredObjects
        // ObjectRequestCreator.liveObjectsFor has no HEART_RATE branch, so these heart-rate
        // objects are not what liveValueFor requests.
        HealthFeatureLive.HEART_RATE -> liveHeartRateRequiredObjects
        HealthFeatureLive.ENERGY -> liveEnergyRequiredObjects
        HealthFeatureLive.DISTANCE -> liveDistanceRequiredObjects
        HealthFeatureLive.ACTIVITY_LEVEL_TIME -> liveActivityTimeRequiredObjects
        HealthFeatureLive.AMBIENT_TIME -> liveAmbientTimeRequiredObjects
        HealthFeatureLive.STREAMING_TIME -> liveStreamingTimeRequiredObjects
    }
}
