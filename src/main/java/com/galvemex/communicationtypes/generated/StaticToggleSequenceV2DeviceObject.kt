/*
 * Wraps a ToggleSequence as the V2 single device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class StaticToggleSequenceV2DeviceObject(override val content: ToggleSequence): SingularDeviceObject {

    /**
     * The non-V2 wrapper has the same shape, and only this id differs between their fields.
     */
    override val id: DeviceObjectId = DeviceObjectId.STATIC_TOGGLE_SEQUENCE_V2
}
