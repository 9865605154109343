/*
 * Wraps an array of EndUserAdjustmentConfig entries as a serializable array device object, tagged
 * with the END_USER_ADJUSTMENT_CONFIG_TABLE id. Equality, hashing and printing are written by hand
 * because the data-class defaults would compare arrays by reference.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

/**
 * Device object for the End User Adjustment Config Table.
 *
 * Contains the elements of type [EndUserAdjustmentConfig].
 */
@Serializable
public data class EndUserAdjustmentConfigTableDeviceObject(
    override val content: Array<EndUserAdjustmentConfig>,
    private val offset: Int = 0,
) : ArrayDeviceObject<EndUserAdjustmentConfig> {

    /**
     * Built once at construction from content.size and offset, so 3 entries at offset 5 give
     * ElementSelector(3, 5).
     */
    override val selector: ElementSelector = ElementSelector(content.size, offset)

    override val id: DeviceObjectId = DeviceObjectId.END_USER_ADJUSTMENT_CONFIG_TABLE

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other == null || this::class != other::class) {
            return false
        }

        other as EndUserAdjustmentConfigTableDeviceObject

        // contentEquals compares elements pairwise, so separate arrays with equal entries count as
        // equal; offset takes no part in equality.
        if (!content.contentEquals(other.content)) {
            return false
        }

        if (id != other.id) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Uses the same fields as equals, content by element and id, so equal objects hash alike.
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String {
        // Unlike equals, the text includes offset.
        return "EndUserAdjustmentConfigTableDeviceObject(content=${content.contentToString()}, offset=$offset)"
    }
}
