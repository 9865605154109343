/*
 * Wraps a VolumeObject as a serializable singular device object marked as the volume reference.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class VolumeReferenceDeviceObject(
    override val content: VolumeObject,
) : SingularDeviceObject {
    /**
     * Every instance reports VOLUME_REFERENCE, whatever VolumeObject it holds.
     */
    override val id: DeviceObjectId = DeviceObjectId.VOLUME_REFERENCE
}
