/*
 * Binds mute-flags content to the fixed MUTE_CI_ACTION device-object id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class MuteCiActionDeviceObject(
    override val content: MuteFlagsBox
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.MUTE_CI_ACTION
}
