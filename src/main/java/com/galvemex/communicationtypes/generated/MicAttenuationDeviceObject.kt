package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

// This code was generated. Do not modify it.

@Serializable
data class MicAttenuationDeviceObject(override val content: MicAttenuationState) :
    SingularDeviceObject {

    /**
     * The id is fixed for this type and not taken from the constructor, so every instance reports
     * MIC_ATTENUATION.
     */
    override val id: DeviceObjectId = DeviceObjectId.MIC_ATTENUATION
}
