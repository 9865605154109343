package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Equality between instances depends only on the content box, because the id is declared outside
 * the constructor.
 */
@Serializable
public data class DeleteBlePairingsForCategoryActionDeviceObject(
    public override val content: BlePairingDeletionCategoryBox,
) : SingularDeviceObject {
    // Serialized as an optional field, but not part of equals/hashCode/toString/copy
    public override val id: DeviceObjectId = DeviceObjectId.DELETE_BLE_PAIRINGS_FOR_CATEGORY_ACTION
}
