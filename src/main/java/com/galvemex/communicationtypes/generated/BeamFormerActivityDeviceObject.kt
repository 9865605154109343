package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Provides information about the activity of the Adaptive Beamformer feature.
 */
@Serializable
public data class BeamFormerActivityDeviceObject(override val content: FeatureActivity) : SingularDeviceObject {
    /**
     * Every instance reports this id whatever its content; it is not a constructor parameter.
     */
    override val id: DeviceObjectId = DeviceObjectId.BEAM_FORMER_ACTIVITY
}
