/*
 * Wraps a ServerLockAction as a singular device object whose id is always SERVER_LOCK_ACTION.
 * Equality, hashing and the text form depend only on the wrapped content.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class ServerLockActionDeviceObject(
    override val content: ServerLockAction
) : SingularDeviceObject {
    /**
     * The id lives in the class body rather than the constructor, so it is fixed for every
     * instance and never compared.
     */
    override val id: DeviceObjectId = DeviceObjectId.SERVER_LOCK_ACTION

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ServerLockActionDeviceObject) return false

        val object_ = other

        if (this.content != object_.content) return false

        return true
    }

    override fun hashCode(): Int {
        var result = 0

        result = result * 31 + this.content.hashCode()

        return result
    }

    override fun toString(): String {
        return "ServerLockActionDeviceObject(content=$content)"
    }
}
