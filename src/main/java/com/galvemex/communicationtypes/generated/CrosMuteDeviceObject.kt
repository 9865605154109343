/*
 * Wraps a MuteState as a serializable singular device object always tagged with the CROS_MUTE id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

@Serializable
data class CrosMuteDeviceObject(
   override val content: MuteState
): SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.CROS_MUTE
}
