/*
 * Holds an array of DirectionalityControlTypeBox entries as an array device object whose selector
 * covers content.size elements from the given offset. Equality and hashing are overridden so that
 * two objects are compared by the elements of their arrays.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class DirectionalityControlConfigTableDeviceObject(
    override val content: Array<DirectionalityControlTypeBox>,
    private val offset: Int = 0
) : ArrayDeviceObject<DirectionalityControlTypeBox> {

    /**
     * Computed once at construction, so three boxes at offset 2 give count 3 and offset 2.
     */
    override val selector: ElementSelector = ElementSelector(
        count = this.content.size,
        offset = this.offset
    )

    override val id: DeviceObjectId = DeviceObjectId.DIRECTIONALITY_CONTROL_CONFIG_TABLE

    // Equality considers the content and the id, not the offset
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DirectionalityControlConfigTableDeviceObject

        // Compares element by element, since the generated data class equality would compare array
        // references.
        if (!content.contentEquals(other.content)) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        // Hashes the elements so equal arrays hash alike, which keeps hashCode consistent with
        // equals.
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}
