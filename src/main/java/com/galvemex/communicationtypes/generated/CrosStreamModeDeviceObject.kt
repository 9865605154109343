package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Definition of the `CrosStreamModeBox` device object.
 *
 * @param content The contents of the object
 * @property id The id of the object
 */
@Serializable
public data class CrosStreamModeDeviceObject(
    override val content: CrosStreamModeBox,
) : SingularDeviceObject {
    /**
     * Fixed for every instance, so the id never depends on the box's content.
     */
    override val id: DeviceObjectId = DeviceObjectId.CROS_STREAM_MODE
}
