/*
 * Wraps a Connection as a single device object whose id is always DeviceObjectId.CONNECTION.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class ConnectionDeviceObject (
    override val content: Connection
    ): SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.CONNECTION

    override fun toString(): String {
        return "ConnectionDeviceObject(content=$content)"
    }

    /**
     * Every instance has the same id, so equality and hashing depend on the content alone.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConnectionDeviceObject) return false
        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        return content.hashCode()
    }
}
