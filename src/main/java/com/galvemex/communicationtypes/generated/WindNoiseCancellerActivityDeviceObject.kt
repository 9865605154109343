/*
 * Pairs a FeatureActivity with the fixed WIND_NOISE_CANCELLER_ACTIVITY identifier; every instance
 * reports that same id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

@Serializable
data class WindNoiseCancellerActivityDeviceObject(
    override val content: FeatureActivity
): SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.WIND_NOISE_CANCELLER_ACTIVITY
}
