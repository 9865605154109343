/*
 * Pairs a VolumeObject payload with the fixed T_NOISER_VOLUME identifier, so it can be handled as
 * a singular device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
internal data class TNoiserVolumeDeviceObject(
    override val content: VolumeObject
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.T_NOISER_VOLUME
}
