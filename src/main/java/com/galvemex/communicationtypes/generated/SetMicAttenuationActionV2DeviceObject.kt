/*
 * Wraps one MicAttenuationActionV2 as a singular device object; its id is set by the class to
 * SET_MIC_ATTENUATION_ACTION_V2, not by callers.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class SetMicAttenuationActionV2DeviceObject(
    override val content: MicAttenuationActionV2
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.SET_MIC_ATTENUATION_ACTION_V2
}
