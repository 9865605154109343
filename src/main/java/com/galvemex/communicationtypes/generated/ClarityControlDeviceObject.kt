/*
 * Wraps one AbsoluteStrength value as a serializable singular device object whose id is always
 * CLARITY_CONTROL.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class ClarityControlDeviceObject(
    public override val content: AbsoluteStrength
): SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.CLARITY_CONTROL

    /**
     * Hash and equality use content only; id is the same constant for every instance, so leaving
     * it out changes nothing.
     */
    public override fun hashCode(): Int = content.hashCode() 

    public override fun equals(other: kotlin.Any?): Boolean {
        if (other === this) return true
        if (other !is ClarityControlDeviceObject) return false

        return content == other.content
    }

    public override fun toString(): String = "ClarityControlDeviceObject(content=${content})"
}
