/*
 * Ties a ProgressiveLevel content to the fixed PROGRESSIVE_LEVEL identifier as a single-content
 * device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class ProgressiveLevelDeviceObject(
    override val content: ProgressiveLevel
) : SingularDeviceObject {
    override val id = DeviceObjectId.PROGRESSIVE_LEVEL
}
