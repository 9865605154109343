/*
 * Defines a serializable singular device object whose id is always the reset activity logging data
 * action constant.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Device Object for Reset Activity Logging Data Action
 */
@Serializable
public data class ResetActivityLoggingDataActionDeviceObject(
    override val content: Void,
) : SingularDeviceObject {
    /**
     * Declared in the class body, so the data-class equals, hashCode and copy ignore it.
     */
    override val id: DeviceObjectId = DeviceObjectId.RESET_ACTIVITY_LOGGING_DATA_ACTION
}
