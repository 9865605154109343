/*
 * Wraps a HeartRateStreamStartAction as a single device object, pairing that content with the
 * HEART_RATE_STREAM_START_ACTION identifier.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class HeartRateStreamStartActionDeviceObject(
    override val content: HeartRateStreamStartAction
) : SingularDeviceObject {
    override val id = DeviceObjectId.HEART_RATE_STREAM_START_ACTION
}
