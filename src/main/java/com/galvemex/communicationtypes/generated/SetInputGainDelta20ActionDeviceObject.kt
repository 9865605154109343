/*
 * Wraps a SetInputGainDelta20Action as a single device object and tags it with the identifier for
 * this action type.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class SetInputGainDelta20ActionDeviceObject(override val content: SetInputGainDelta20Action) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.SET_INPUT_GAIN_DELTA20_ACTION
}
