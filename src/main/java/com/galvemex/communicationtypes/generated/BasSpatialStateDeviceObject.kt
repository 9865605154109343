/*
 * Pairs a BasSpatialStateBox with the fixed BAS_SPATIAL_STATE identifier so that it acts as a
 * singular device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * DeviceObject for BasSpatialState
 */
@Serializable
data class BasSpatialStateDeviceObject(override val content: BasSpatialStateBox) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.BAS_SPATIAL_STATE
}
