/*
 * Pairs a ProgressiveLevelRange with the fixed identifier PROGRESSIVE_LEVEL_RANGE so it can be
 * handled as a single-valued device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

@Serializable
public data class ProgressiveLevelRangeDeviceObject(
    public override val content: ProgressiveLevelRange,
) : SingularDeviceObject {

    public override val id: DeviceObjectId = DeviceObjectId.PROGRESSIVE_LEVEL_RANGE
}
