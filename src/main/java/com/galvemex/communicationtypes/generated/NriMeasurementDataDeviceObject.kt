/*
 * Wraps an array of ImplantNriMeasurementData as a device object with a fixed id, and builds its
 * element selector from the array length and a start offset.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
public data class NriMeasurementDataDeviceObject(
    public override val content: Array<ImplantNriMeasurementData>,
    private val offset: Int = 0
) : ArrayDeviceObject<ImplantNriMeasurementData> {
    /**
     * Computed once at construction, e.g. three records at offset 2 give ElementSelector(3, 2).
     */
    public override val selector: ElementSelector = ElementSelector(content.size, offset)

    public override val id: DeviceObjectId = DeviceObjectId.NRI_MEASUREMENT_DATA

    // Equality only looks at the array contents and the object id
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as NriMeasurementDataDeviceObject
        // The default data class equals would compare arrays by reference.
        if (!content.contentEquals(other.content)) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        // contentHashCode matches contentEquals, so equal arrays give equal hashes.
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}
