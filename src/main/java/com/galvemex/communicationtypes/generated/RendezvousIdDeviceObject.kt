/*
 * Wraps an EncryptionKey as the content of a serializable singular device object whose id is
 * always RENDEZVOUS_ID.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Rendezvous ID device object content.
 */
@Serializable
public data class RendezvousIdDeviceObject(override val content: EncryptionKey) : SingularDeviceObject {
    /**
     * Declared in the body, so it is excluded from the data class's equals, hashCode, toString and
     * copy.
     */
    override val id: DeviceObjectId = DeviceObjectId.RENDEZVOUS_ID
}
