/*
 * Pairs a head piece box with the fixed ATTACHED_HEAD_PIECE id, presenting it as a device object
 * with a single content value.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class AttachedHeadPieceDeviceObject(
    public override val content: AttachedHeadPieceBox,
) : SingularDeviceObject {
    public override val id: DeviceObjectId = DeviceObjectId.ATTACHED_HEAD_PIECE
}
