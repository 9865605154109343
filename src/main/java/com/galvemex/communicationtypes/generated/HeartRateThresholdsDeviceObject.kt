/*
 * Binds a HeartRateThresholds value to the fixed HEART_RATE_THRESHOLDS device object id as a
 * SingularDeviceObject.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.Serializable

@Serializable
public data class HeartRateThresholdsDeviceObject(
    override val content: HeartRateThresholds,
) : com.galvemex.communicationtypes.deviceobject.SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.HEART_RATE_THRESHOLDS

    /**
     * Only content is compared because id is the same constant for every instance; hashCode
     * likewise uses content alone.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeartRateThresholdsDeviceObject) return false

        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        var result = content.hashCode()
        return result
    }

    override fun toString(): String {
        return "HeartRateThresholdsDeviceObject(content=$content)"
    }
}
