/*
 * Pairs a DataLoggingAcclimatization payload with its fixed device-object id, so the payload can
 * be handled as a SingularDeviceObject.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

@Serializable
data class DataLoggingAcclimatizationDeviceObject(
    override val content: DataLoggingAcclimatization,
) : SingularDeviceObject {
    override val id = DeviceObjectId.DATA_LOGGING_ACCLIMATIZATION
}
