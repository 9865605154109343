package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Only the flags box content distinguishes instances, because the id is declared outside the
 * constructor.
 */
@Serializable
public data class DeleteWirelessPairingsActionDeviceObject(
    public override val content: WirelessProtocolPairingDeletionFlagsBox,
) : SingularDeviceObject {
    // Serialized as an optional field, but not part of equals/hashCode/toString/copy
    public override val id: DeviceObjectId = DeviceObjectId.DELETE_WIRELESS_PAIRINGS_ACTION
}
