/*
 * Wraps one MicAttenuationAction as a singular device object; its id is fixed to
 * SET_MIC_ATTENUATION_ACTION rather than passed in.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class SetMicAttenuationActionDeviceObject(
    override val content: MicAttenuationAction
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.SET_MIC_ATTENUATION_ACTION
}
