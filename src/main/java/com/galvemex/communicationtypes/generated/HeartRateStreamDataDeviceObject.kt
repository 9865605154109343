/*
 * Wraps a HeartRateStreamData payload as a single device object tagged with the
 * HEART_RATE_STREAM_DATA identifier.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class HeartRateStreamDataDeviceObject(
    override val content: HeartRateStreamData
) : SingularDeviceObject {
    override val id = DeviceObjectId.HEART_RATE_STREAM_DATA
}
