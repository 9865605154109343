/*
 * Wraps a PrinceDp1SbfParameters value as a serializable singular device object with one fixed
 * identifier.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class PrinceDp1SmoothBeamformerParametersDeviceObject(override val content: PrinceDp1SbfParameters) : SingularDeviceObject {
    /**
     * This is declared in the body, so the data-class equals and copy use only content.
     */
    override val id: DeviceObjectId = DeviceObjectId.PRINCE_DP1_SMOOTH_BEAMFORMER_PARAMETERS
}
