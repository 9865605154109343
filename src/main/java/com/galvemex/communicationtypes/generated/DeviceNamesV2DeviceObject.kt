/*
 * Wraps one DeviceNamesV2 record as a singular device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class DeviceNamesV2DeviceObject (
    override val content: DeviceNamesV2
) : SingularDeviceObject {
    /**
     * A fixed identifier that ties this wrapper to its record type.
     */
    override val id: DeviceObjectId = DeviceObjectId.DEVICE_NAMES_V2
}
