/*
 * Wraps one RollingLogStatus as a serializable device object whose id is always
 * EXCEPTION_LOG_BLOB_STATUS, using the generated data class equality.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

@Serializable
public data class ExceptionLogBlobStatusDeviceObject(
    override val content: RollingLogStatus,
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.EXCEPTION_LOG_BLOB_STATUS
}
