/*
 * Wraps a LiveWalkingDistance record as a serializable singular device object whose id is always
 * LIVE_WALKING_DISTANCE.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class LiveWalkingDistanceDeviceObject(
    override val content: LiveWalkingDistance,
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.LIVE_WALKING_DISTANCE
}
