/*
 * Exposes an array of SteeringOverrideBox entries as the steering-override config table device
 * object, with an element selector that spans the whole content starting at offset.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class SteeringOverrideConfigTableDeviceObject (

    override val content: Array<SteeringOverrideBox>,

    private val offset: Int = 0

) : ArrayDeviceObject<SteeringOverrideBox>  {

    /**
     * Computed once at construction from content size and offset, so copy() with new content
     * builds a fresh selector.
     */
    override val selector: ElementSelector = ElementSelector(content.size, offset)

    override val id: DeviceObjectId = DeviceObjectId.STEERING_OVERRIDE_CONFIG_TABLE

    //region Equals and Hashcode override for Array comparison
    override fun equals(other: Any?): Boolean {
        // Compares only class, array contents element by element, and id; offset and selector are
        // ignored, so equal boxes at different offsets count as equal.
        return this === other || (other != null && this::class.java == other::class.java
            && content.contentEquals((other as SteeringOverrideConfigTableDeviceObject).content)
            && id == other.id )
    }

    override fun hashCode(): Int {
        // Hashes the same fields that equals compares, so equal tables always produce equal hash
        // codes.
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
    //endregion

}
