/*
 * Pairs a DataLoggingDevice as content with the fixed DATA_LOGGING_DEVICE id, as a singular device
 * object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class DataLoggingDeviceDeviceObject(
    override val content: DataLoggingDevice
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.DATA_LOGGING_DEVICE
}
