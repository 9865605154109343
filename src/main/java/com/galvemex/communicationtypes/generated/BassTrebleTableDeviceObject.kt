/*
 * Holds an array of BassTrebleAbsoluteStrength values as the device object with id
 * BASS_TREBLE_TABLE, beginning at a given element offset. Its selector comes from the array size
 * and offset when the object is built, so three elements at offset 2 give count 3 and offset 2.
 * Byte encoding is left to the ArrayDeviceObject default.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector

import kotlinx.serialization.Serializable

@Serializable
data class BassTrebleTableDeviceObject(

    override val content: Array<BassTrebleAbsoluteStrength>,

    /**
     * Offset of the first element of this device object
     *
     * @group Selector
     */
    private val offset: Int = 0,

    ) : ArrayDeviceObject<BassTrebleAbsoluteStrength> {

    /** @inheritDoc */
    override val selector: ElementSelector = ElementSelector(
        count = content.size,
        offset = offset
    )

    /** @inheritDoc */
    override val id: DeviceObjectId = DeviceObjectId.BASS_TREBLE_TABLE

    /** @group Equatable */
    override fun equals(
        other: Any?
    ): Boolean {
        if (this === other) return true
        // Requires exactly this class, so null and subclasses compare unequal.
        if (other?.javaClass != this::class.java) return false

        this as BassTrebleTableDeviceObject
        other as BassTrebleTableDeviceObject

        // Equality depends on element values and id only, so objects that differ just in offset
        // still compare equal.
        if (!content.contentEquals(other.content)) return false
        if (id != other.id) return false

        return true
    }

    /** @group Equatable */
    override fun hashCode(): Int {
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    /** @inheritDoc */
    override fun serialize(
        order: ByteOrder
    ): Array<Byte> {
        // Passes the requested byte order straight to the interface implementation.
        return super.serialize(order)
    }

    /** @group DebugPrintable */
    override fun toString(): String {
        return "BassTrebleTableDeviceObject(" +
                "content=${content.contentToString()}, " +
                "offset=$offset" +
                ")"
    }
}
