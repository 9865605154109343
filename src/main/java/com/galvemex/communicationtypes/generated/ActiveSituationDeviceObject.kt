/*
 * Wraps an ActiveSituation as a singular device object with a fixed id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Device object holding the active situation.
 */
@Serializable
data class ActiveSituationDeviceObject(
    override val content: ActiveSituation
) : SingularDeviceObject {
    /**
     * Constant, so all instances share this identifier.
     */
    override val id: DeviceObjectId = DeviceObjectId.ACTIVE_SITUATION
}
