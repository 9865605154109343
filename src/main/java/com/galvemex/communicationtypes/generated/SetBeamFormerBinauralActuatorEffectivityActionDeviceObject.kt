/*
 * Wraps an ActuatorEffectivityActionBox as a serializable singular device object tagged with the
 * binaural beam-former actuator effectivity id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class SetBeamFormerBinauralActuatorEffectivityActionDeviceObject(
    override val content: ActuatorEffectivityActionBox
) : SingularDeviceObject {
    /**
     * The id is fixed here rather than passed in, so only the content varies between instances.
     */
    override val id: DeviceObjectId = DeviceObjectId.SET_BEAM_FORMER_BINAURAL_ACTUATOR_EFFECTIVITY_ACTION
}
