/*
 * Wraps a SetSteeringOverrideAction in a serializable singular device object whose identifier is
 * set by the class, not the caller.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class SetSteeringOverrideActionDeviceObject(
    override val content: SetSteeringOverrideAction
) :
    SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.SET_STEERING_OVERRIDE_ACTION
}
