/*
 * Wraps a PrinceDp1Sr3Parameters value as a serializable singular device object with one fixed
 * identifier.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class PrinceDp1SoundRecover3ParametersDeviceObject(override val content: PrinceDp1Sr3Parameters) : SingularDeviceObject {
    /**
     * Every instance reports this same identifier, whatever its content.
     */
    override val id: DeviceObjectId = DeviceObjectId.PRINCE_DP1_SOUND_RECOVER3_PARAMETERS
}
