/*
 * Binds a FeatureActivity value to the fixed id NOISE_CANCELLER_ACTIVITY as a singular device
 * object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class NoiseCancellerActivityDeviceObject(
    override val content: FeatureActivity
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.NOISE_CANCELLER_ACTIVITY
}
