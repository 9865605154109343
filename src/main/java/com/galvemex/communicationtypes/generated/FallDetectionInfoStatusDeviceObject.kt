package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * This DeviceObject allows reading the status of the Fall detection information.
 */
@Serializable
data class FallDetectionInfoStatusDeviceObject(override val content: RollingLogStatus): SingularDeviceObject {
    /**
     * Every instance reports the same fixed id, whatever its content.
     */
    override val id: DeviceObjectId = DeviceObjectId.FALL_DETECTION_INFO_STATUS
}
