/*
 * Wraps an array of XDomChar as an array device object with the fixed X_DOM_SITUATION_DELTA_TABLE
 * id and a selector built from the array size and offset; equality and hashing compare array
 * elements, not references.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
public data class XDomSituationDeltaTableDeviceObject(
    override val content: Array<XDomChar>,
    private val offset: Int = 0
) : ArrayDeviceObject<XDomChar> {
    override val selector: ElementSelector = ElementSelector(content.size, offset)

    override val id: DeviceObjectId = DeviceObjectId.X_DOM_SITUATION_DELTA_TABLE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as XDomSituationDeltaTableDeviceObject

        // Kotlin arrays compare by reference, so contentEquals is needed; offset and selector are
        // not compared, so objects differing only in offset are equal.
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
