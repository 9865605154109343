/*
 * Wraps a FittingDeltaCycleId as a singular device object tagged with the FITTING_DELTA_CYCLE_ID
 * identifier.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class FittingDeltaCycleIdDeviceObject(
    override val content: FittingDeltaCycleId
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.FITTING_DELTA_CYCLE_ID
}
