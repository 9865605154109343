/*
 * Wraps an array of RelativeStrength values as the device object with id BASS_TREBLE_OFFSET_TABLE,
 * starting at a chosen element offset. The selector is fixed at construction from the array length
 * and offset. Serialization is passed to the ArrayDeviceObject default with the caller's byte
 * order.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector

import kotlinx.serialization.Serializable

@Serializable
data class BassTrebleOffsetTableDeviceObject(

    override val content: Array<RelativeStrength>,

    /**
     * Offset of the first element of this device object
     *
     * @group Selector
     */
    private val offset: Int = 0,

    ) : ArrayDeviceObject<RelativeStrength> {

    /** @inheritDoc */
    override val selector: ElementSelector = ElementSelector(
        count = content.size,
        offset = offset
    )

    /** @inheritDoc */
    override val id: DeviceObjectId = DeviceObjectId.BASS_TREBLE_OFFSET_TABLE

    /** @group Equatable */
    override fun equals(
        other: Any?
    ): Boolean {
        if (this === other) return true
        // A null other gives a null class and returns false, and a subclass fails too because the
        // classes must match exactly.
        if (other?.javaClass != this::class.java) return false

        this as BassTrebleOffsetTableDeviceObject
        other as BassTrebleOffsetTableDeviceObject

        // Elements are compared one by one and offset is not compared, so equal contents at
        // offsets 0 and 4 are equal.
        if (!content.contentEquals(other.content)) return false
        if (id != other.id) return false

        return true
    }

    /** @group Equatable */
    override fun hashCode(): Int {
        // Content hashing follows the element-wise equality used in equals.
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    /** @inheritDoc */
    override fun serialize(
        order: ByteOrder
    ): Array<Byte> {
        return super.serialize(order)
    }

    /** @group DebugPrintable */
    override fun toString(): String {
        // contentToString prints the elements rather than the array's identity.
        return "BassTrebleOffsetTableDeviceObject(" +
                "content=${content.contentToString()}, " +
                "offset=$offset" +
                ")"
    }
}
