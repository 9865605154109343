/*
 * Wraps a LiveStreamingUsage value as a serializable singular device object whose id is always
 * LIVE_STREAMING_USAGE.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class LiveStreamingUsageDeviceObject(
    override val content: LiveStreamingUsage,
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.LIVE_STREAMING_USAGE
}
