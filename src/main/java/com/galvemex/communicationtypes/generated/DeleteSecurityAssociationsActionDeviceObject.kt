package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Callers supply only the Void content; the constructor cannot set the id.
 */
@Serializable
public data class DeleteSecurityAssociationsActionDeviceObject(
    public override val content: Void,
) : SingularDeviceObject {
    // Serialized as an optional field, but not part of equals/hashCode/toString/copy
    public override val id: DeviceObjectId = DeviceObjectId.DELETE_SECURITY_ASSOCIATIONS_ACTION
}
