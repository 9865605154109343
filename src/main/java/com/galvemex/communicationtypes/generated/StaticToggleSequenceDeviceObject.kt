/*
 * Wraps a ToggleSequence as a serializable single device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class StaticToggleSequenceDeviceObject(override val content: ToggleSequence): SingularDeviceObject {

    /**
     * The V2 wrapper holds the same content type, so this id is what separates them.
     */
    override val id: DeviceObjectId = DeviceObjectId.STATIC_TOGGLE_SEQUENCE
}
