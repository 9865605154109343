package com.galvemex.communicationtypes.deviceobject

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType

/**
 * Interface to be used for singular objects.
 *
 * A "singular" object is a DeviceObject that has exactly one value for this object. The "content" property represents
 * the object. Typically, it is used when the DeviceObject is represented by a StructureType without any nested arrays.
 * Arrays are typically part of many DeviceObjects but only represented in the DeviceObjects itself if it is an array of
 * structures.
 */
public interface SingularDeviceObject : DeviceObject {

    /**
     * The object to be serialized.
     */
    public val content: StructureType

    /**
     * Serialization delegates wholly to content, so this object's bytes are exactly those of its
     * single structure in the given byte order.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> = content.serialize(byteOrder)
}
