/*
 * Wraps a DataLoggingUser as the content of a singular device object tagged with the
 * DATA_LOGGING_USER identifier.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class DataLoggingUserDeviceObject(
    public override val content: DataLoggingUser
) : SingularDeviceObject {

    public override val id: DeviceObjectId = DeviceObjectId.DATA_LOGGING_USER

}
