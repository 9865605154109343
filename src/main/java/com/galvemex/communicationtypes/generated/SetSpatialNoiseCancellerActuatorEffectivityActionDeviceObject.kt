/*
 * Wraps an ActuatorEffectivityActionBox as one serializable singular device object under a fixed
 * id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class SetSpatialNoiseCancellerActuatorEffectivityActionDeviceObject(
    override val content: ActuatorEffectivityActionBox,
) : SingularDeviceObject {
    /**
     * Kept out of the constructor, so every instance reports this same id whatever its content.
     */
    override val id: DeviceObjectId = DeviceObjectId.SET_SPATIAL_NOISE_CANCELLER_ACTUATOR_EFFECTIVITY_ACTION
}
