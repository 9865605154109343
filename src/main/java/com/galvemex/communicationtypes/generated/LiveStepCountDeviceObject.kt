/*
 * Wraps one LiveStepCount as a singular device object and tags it with the LIVE_STEP_COUNT
 * identifier.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class LiveStepCountDeviceObject(
     override val content: LiveStepCount
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.LIVE_STEP_COUNT
}
