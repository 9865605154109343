/*
 * Wraps an array of Automat values as the AUTOMATES array device object, with an element selector
 * built from the array size and a starting offset. Equality, hashing and text output are written
 * by hand so that the array is judged by its elements.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class AutomatesDeviceObject(
    override val content: Array<Automat>,
    private val offset: Int = 0,
) : ArrayDeviceObject<Automat> {

    /**
     * This is computed once when the object is built. For example, 5 elements at offset 2 give
     * ElementSelector(5, 2).
     */
    override val selector: ElementSelector = ElementSelector(content.size, offset)

    override val id: DeviceObjectId = DeviceObjectId.AUTOMATES

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AutomatesDeviceObject

        // contentEquals compares the arrays element by element, where the default data class
        // equality would compare array references.
        if (!content.contentEquals(other.content)) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String {
        return "AutomatesDeviceObject(content=${content.contentToString()}, offset=$offset)"
    }
}
