/*
 * Device objects whose content is an array of structure elements, with an ElementSelector holding
 * a count and an offset.
 */
package com.galvemex.communicationtypes.deviceobject

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType

public interface ArrayDeviceObject<out T : StructureType> : DeviceObject {
    public val selector: ElementSelector
    public val content: Array<out T>

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val bytes = mutableListOf<Byte>()
        // Element bytes are joined in array order, with no separator or length prefix.
        content.forEach { element -> bytes.addAll(element.serialize(byteOrder).toList()) }
        return bytes.toTypedArray()
    }
}
