/*
 * Presents an array of walking-distance entries as a device object with a fixed id and a selector
 * built from the array size and an offset. Equality and hashing use only the contents and the id,
 * so two objects that differ only in offset compare equal.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class IntervalLoggingWalkingDistanceTableDeviceObject(
     override val content: Array<IntervalLoggingWalkingDistance>,
     private val offset: Int = 0
) : ArrayDeviceObject<IntervalLoggingWalkingDistance> {

    override val selector: ElementSelector = ElementSelector(content.size, offset)

    override val id: DeviceObjectId = DeviceObjectId.INTERVAL_LOGGING_WALKING_DISTANCE_TABLE

    // Equality is based on the array contents and the object id only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as IntervalLoggingWalkingDistanceTableDeviceObject

        // contentEquals compares the elements one by one rather than the array references.
        if (!content.contentEquals(other.content)) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        // Combines the same two fields that equals checks, which keeps equal objects hashing
        // alike.
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}
