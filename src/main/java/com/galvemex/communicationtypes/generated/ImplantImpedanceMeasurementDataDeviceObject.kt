/*
 * Wraps an array of impedance records as a device object with a fixed id and an element selector
 * built from the record count and a start offset.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class ImplantImpedanceMeasurementDataDeviceObject(
    override val content: Array<ImplantImpedanceMeasurementData>,
    private val offset: Int = 0,
) : ArrayDeviceObject<ImplantImpedanceMeasurementData> {
    /**
     * For example, 4 records at offset 2 give ElementSelector(4, 2).
     */
    override val selector: ElementSelector = ElementSelector(content.size, offset)
    override val id: DeviceObjectId = DeviceObjectId.IMPLANT_IMPEDANCE_MEASUREMENT_DATA

    /**
     * Compares content by elements and then the id but not offset, so objects that differ only in
     * offset are equal and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ImplantImpedanceMeasurementDataDeviceObject

        if (!content.contentEquals(other.content)) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}
