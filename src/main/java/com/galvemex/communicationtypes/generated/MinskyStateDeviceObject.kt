/*
 * Binds a MinskyStateBox payload to the MINSKY_STATE device object id as a singular device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
internal data class MinskyStateDeviceObject(override val content: MinskyStateBox) :
    SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.MINSKY_STATE
}
