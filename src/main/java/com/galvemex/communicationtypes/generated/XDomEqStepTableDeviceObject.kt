/*
 * Wraps an array of XDomEqSteps values as a serializable array device object tagged
 * X_DOM_EQ_STEP_TABLE, whose selector spans the whole array from offset.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class XDomEqStepTableDeviceObject(
    override val content: Array<XDomEqSteps>,
    private val offset: Int = 0
) : ArrayDeviceObject<XDomEqSteps>{
    /**
     * Built once from the array length, which cannot change, so the selector always matches the
     * content size.
     */
    override val selector: ElementSelector = ElementSelector(content.size, offset)
    override val id: DeviceObjectId = DeviceObjectId.X_DOM_EQ_STEP_TABLE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || XDomEqStepTableDeviceObject::class.java != other.javaClass) return false
        // Arrays are compared element by element with contentEquals, because the generated
        // data-class equality would compare array references.
        return content.contentEquals((other as XDomEqStepTableDeviceObject).content) && id == other.id
    }

    override fun hashCode(): Int {
        var result = content.contentHashCode()
        // Combines the elements' content hash with the id, matching equals, which also ignores
        // offset.
        result = 31 * result + id.hashCode()
        return result
    }

}
