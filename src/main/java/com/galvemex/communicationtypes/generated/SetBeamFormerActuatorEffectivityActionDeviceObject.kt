/*
 * Wraps an ActuatorEffectivityActionBox as a serializable singular device object tagged with the
 * beam-former actuator effectivity id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class SetBeamFormerActuatorEffectivityActionDeviceObject(
    override val content: ActuatorEffectivityActionBox
) : SingularDeviceObject {
    /**
     * The id is not a constructor parameter, so every instance carries this same value.
     */
    override val id: DeviceObjectId = DeviceObjectId.SET_BEAM_FORMER_ACTUATOR_EFFECTIVITY_ACTION
}
