/*
 * Wraps an array of AbsoluteStrength values as the shock control strength table device object,
 * with an element selector over that array and serialization delegated to the ArrayDeviceObject
 * default. Equality and hashing use the array contents and the id, not the offset.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
public data class ShockControlStrengthTableDeviceObject(
    public override val content: Array<AbsoluteStrength>,
    private val offset: Int = 0,
) : ArrayDeviceObject<AbsoluteStrength> {
    /**
     * The selector spans content.size elements starting at offset and is computed once, when the
     * object is built.
     */
    public override val selector: ElementSelector = ElementSelector(content.size, offset)

    public override val id: DeviceObjectId = DeviceObjectId.SHOCK_CONTROL_STRENGTH_TABLE

    public override fun serialize(order: ByteOrder): Array<Byte> = super.serialize(order)

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ShockControlStrengthTableDeviceObject

        // Arrays compare by reference with ==, so contentEquals checks the elements one by one.
        if (!content.contentEquals(other.content)) return false
        if (id != other.id) return false

        return true
    }

    public override fun hashCode(): Int = content.contentHashCode() * 31 +
            id.hashCode()

    public override fun toString(): String = "${this::class.simpleName}(" +
            "content=${content.contentToString()}, " +
            "offset=$offset" +
            ")"
}
