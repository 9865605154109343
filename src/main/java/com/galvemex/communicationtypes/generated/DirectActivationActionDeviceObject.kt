package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * A direct activation command to switch the device to a given scenario
 */
@Serializable
data class DirectActivationActionDeviceObject(
    override val content: DirectActivationAction
) : SingularDeviceObject {
    // Not part of equals/hashCode/copy, but serialized as an optional field
    override val id: DeviceObjectId = DeviceObjectId.DIRECT_ACTIVATION_ACTION
}
