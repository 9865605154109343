/*
 * Wraps one heart rate measurement duration and interval value as a singular device object under a
 * fixed object id; equality, hashing and text form all come from the wrapped content alone.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Heart rate measurement duration and interval
 */
@Serializable
data class HeartRateMeasurementDurationAndIntervalDeviceObject (
    override val content: HeartRateMeasurementDurationAndInterval
): SingularDeviceObject {

    /**
     * Set in the body rather than the constructor, so every instance carries the same id.
     */
    override val id: DeviceObjectId = DeviceObjectId.HEART_RATE_MEASUREMENT_DURATION_AND_INTERVAL

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is HeartRateMeasurementDurationAndIntervalDeviceObject) {
            return false
        }

        // Delegates to the content's equals, which compares its four fields.
        if (this.content != other.content) {
            return false
        }

        return true
    }


    override fun hashCode(): Int {
        // Returning the content's hash keeps hashing consistent with equals, which also ignores
        // the id.
        return this.content.hashCode()
    }


    override fun toString(): String {
        return "HeartRateMeasurementDurationAndIntervalDeviceObject(" +
            "content=${this.content}" +
        ")"
    }

}
