package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Wraps one IntervalLoggingIntervalDuration as a singular device object whose id never varies per
 * instance.
 */
@Serializable
public data class IntervalLoggingIntervalDurationDeviceObject(
    public override val content: IntervalLoggingIntervalDuration,
) : SingularDeviceObject {
    // Fixed discriminator; serialized only when it differs from the default or defaults are encoded
    override val id: DeviceObjectId = DeviceObjectId.INTERVAL_LOGGING_INTERVAL_DURATION
}
