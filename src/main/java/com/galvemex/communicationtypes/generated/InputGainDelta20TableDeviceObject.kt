/*
 * Wraps an array of InputGainDelta20 records as the INPUT_GAIN_DELTA20_TABLE device object. The
 * selector is built from the array size and a starting offset. equals and hashCode compare array
 * contents and id but ignore offset, while toString shows offset.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector

import kotlinx.serialization.Serializable

@Serializable
public data class InputGainDelta20TableDeviceObject(
    public override val content: Array<InputGainDelta20>,
    private val offset: Int = 0
): ArrayDeviceObject<InputGainDelta20> {

    /**
     * Covers content.size elements starting at offset, for example 5 records from index 10.
     */
    public override val selector: ElementSelector = ElementSelector(content.size, offset)

    public override val id: DeviceObjectId = DeviceObjectId.INPUT_GAIN_DELTA20_TABLE

    public override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        return super.serialize(byteOrder)
    }

    override fun equals(other: Any?): Boolean{
        if (this === other) return true
        // Exact class match, so subclasses never compare equal.
        if(other == null || InputGainDelta20TableDeviceObject::class.java != other::class.java) return false
        val __other__ = other as InputGainDelta20TableDeviceObject
        // Element-wise comparison; the generated data class equality would compare array
        // references.
        if(!content.contentEquals(__other__.content)) return false
        // offset is not compared, so tables differing only in offset are equal.
        return id == __other__.id
    }

    override fun hashCode(): Int {
        // Uses only content and id, matching equals.
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String {
        return "InputGainDelta20TableDeviceObject(content=${content.contentToString()}, offset=${offset})"
    }

}
