/*
 * Serializable singular device object with Void content, tagged with the
 * SERVICE_PAIRING_WRITE_END_ACTION id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class ServicePairingWriteEndActionDeviceObject(public override val content: Void) : SingularDeviceObject {
    /**
     * Declared in the body, not the constructor, so the data class's equals, hashCode and copy
     * ignore it.
     */
    override val id: DeviceObjectId = DeviceObjectId.SERVICE_PAIRING_WRITE_END_ACTION
}
