package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * This Device Object is for reading the exception log status.
 */
@Serializable
public data class ExceptionLogStatusDeviceObject(
    override val content: RollingLogStatus
) : SingularDeviceObject {
    /**
     * The id is fixed per class rather than passed in, so every instance reports
     * EXCEPTION_LOG_STATUS.
     */
    override val id: DeviceObjectId = DeviceObjectId.EXCEPTION_LOG_STATUS
}
