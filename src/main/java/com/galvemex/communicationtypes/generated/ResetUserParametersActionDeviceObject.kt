/*
 * Serializable singular device object for the reset-user-parameters action, with a fixed id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class ResetUserParametersActionDeviceObject(override val content: Void) : SingularDeviceObject {
    /**
     * Body property, so data-class equals, hashCode and copy ignore it.
     */
    override val id: DeviceObjectId = DeviceObjectId.RESET_USER_PARAMETERS_ACTION
}
