/*
 * Wraps one BassTrebleAbsoluteStrength as a singular device object whose id is always BASS_TREBLE.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class BassTrebleDeviceObject(
    override val content: BassTrebleAbsoluteStrength,
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.BASS_TREBLE
}
