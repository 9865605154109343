package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

/**
 * Array device object holding a table of [UsagePeriodsTapGestureAction] entries.
 *
 * @property content (*mandatory*)
 * @property offset - 0
 */
@Serializable
data class UsagePeriodsTapGestureActionTableDeviceObject(
    override val content: Array<UsagePeriodsTapGestureAction>,
    private val offset: Int = 0,
) : ArrayDeviceObject<UsagePeriodsTapGestureAction> {
    /**
     * Fixed once at construction: length always equals content.size, so 4 entries at offset 2 give
     * length 4, offset 2.
     */
    override val selector: ElementSelector = ElementSelector(count = content.size, offset = offset)
    override val id: DeviceObjectId = DeviceObjectId.USAGE_PERIODS_TAP_GESTURE_ACTION_TABLE

    // Equality and hash cover the content and the id only.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UsagePeriodsTapGestureActionTableDeviceObject

        // Arrays compare by reference by default, so element-wise comparison is needed for
        // separate arrays with equal entries to match.
        if (!content.contentEquals(other.content)) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        // Element-wise hash, consistent with contentEquals above.
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}
