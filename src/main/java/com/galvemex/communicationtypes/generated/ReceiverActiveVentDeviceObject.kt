/*
 * Pairs a `ReceiverActiveVent` value with the fixed `RECEIVER_ACTIVE_VENT` id as a
 * `SingularDeviceObject`. Equality and hashing use only the content, so two objects holding the
 * same flag are equal.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class ReceiverActiveVentDeviceObject(override val content: ReceiverActiveVent) :
    SingularDeviceObject {

    /**
     * Declared in the body rather than the constructor, so every instance has this id and equals
     * ignores it.
     */
    override val id: DeviceObjectId = DeviceObjectId.RECEIVER_ACTIVE_VENT

    /** @suppress Internal use only. */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReceiverActiveVentDeviceObject) return false
        if (content != other.content) return false
        return true
    }

    /** @suppress Internal use only. */
    override fun hashCode(): Int {
        var result = content.hashCode()
        return result
    }

    override fun toString(): String =
        "ReceiverActiveVentDeviceObject(content=$content)"
}
