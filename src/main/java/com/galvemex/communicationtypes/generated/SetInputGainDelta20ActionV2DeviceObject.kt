/*
 * Wraps one SetInputGainDelta20ActionV2 as a singular device object whose id is fixed by the class
 * to SET_INPUT_GAIN_DELTA20_ACTION_V2.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class SetInputGainDelta20ActionV2DeviceObject(
    override val content: SetInputGainDelta20ActionV2
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.SET_INPUT_GAIN_DELTA20_ACTION_V2
}
