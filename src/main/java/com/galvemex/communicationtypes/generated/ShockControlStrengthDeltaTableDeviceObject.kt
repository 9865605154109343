package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

// GENERATED. DO NOT EDIT.
@Serializable
public data class ShockControlStrengthDeltaTableDeviceObject(
    public override val content: Array<RelativeStrength>,
    private val offset: Int = 0,
) : ArrayDeviceObject<RelativeStrength> {
    public override val selector: ElementSelector = ElementSelector(
        content.size,
        offset,
    )
    public override val id: DeviceObjectId =
        DeviceObjectId.SHOCK_CONTROL_STRENGTH_DELTA_TABLE

    // Arrays need content-based comparison; offset is not part of equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ShockControlStrengthDeltaTableDeviceObject

        if (!content.contentEquals(other.content)) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}
