package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Set BT Classic Pairable Mode Trigger
 *
 *
 * Object containing the BT Classic Pairable Mode.
 * 
 * @property content The pairable mode action to set.
 */
@Serializable
public data class SetBtClassicPairableModeActionDeviceObject(
    override val content: BtClassicPairableModeAction
)  : SingularDeviceObject {
    /**
     * Declared in the body, so the id is fixed for this class and left out of equals, hashCode and
     * copy.
     */
    override val id: DeviceObjectId = DeviceObjectId.SET_BT_CLASSIC_PAIRABLE_MODE_ACTION
}
