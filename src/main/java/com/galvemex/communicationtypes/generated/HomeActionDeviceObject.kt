/*
 * Wraps a HomeAction as a singular device object whose id is fixed to DeviceObjectId.HOME_ACTION,
 * whatever the content.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class HomeActionDeviceObject(override val content: HomeAction
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.HOME_ACTION
}
