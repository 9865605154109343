/*
 * Wraps a ClassifierClassToProgramTypeMapping as a serializable singular device object with its
 * own fixed id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class GhostAutomatClassToProgramTypeMappingDeviceObject(
    override val content: ClassifierClassToProgramTypeMapping
) : SingularDeviceObject {
    /**
     * Declared in the body, so callers can't set it, and data-class equality and copy ignore it.
     */
    override val id: DeviceObjectId = DeviceObjectId.GHOST_AUTOMAT_CLASS_TO_PROGRAM_TYPE_MAPPING
}
