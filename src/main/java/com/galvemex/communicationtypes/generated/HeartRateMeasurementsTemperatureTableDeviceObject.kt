/*
 * Wraps an array of HeartRateMeasurementsTemperatureTable entries as an array device object under
 * a fixed object id. The selector is built once, at construction, from the array length and the
 * starting offset.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class HeartRateMeasurementsTemperatureTableDeviceObject(
    override val content: Array<HeartRateMeasurementsTemperatureTable>,
    private val offset: Int = 0
) : ArrayDeviceObject<HeartRateMeasurementsTemperatureTable> {
    /**
     * The selector gets the element count and the offset, so five entries with the default offset
     * give ElementSelector(5, 0).
     */
    override val selector: ElementSelector = ElementSelector(content.size, offset)
    override val id: DeviceObjectId = DeviceObjectId.HEART_RATE_MEASUREMENTS_TEMPERATURE_TABLE

    // Equality and hashing consider only the content and the id, not the offset or selector
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HeartRateMeasurementsTemperatureTableDeviceObject

        // contentEquals compares the arrays element by element, because the generated data-class
        // equality would compare array references only.
        if (!content.contentEquals(other.content)) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        // contentHashCode matches the contentEquals check, so equal objects hash alike.
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}
