/*
 * Wraps an array of FeatureActivityEx entries as the feature-activities device object, with a
 * selector built from the array size and offset, serialization delegated to ArrayDeviceObject, and
 * equality based on content and id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
/// <summary>
/// Data for feature activities.
/// </summary>
public data class FeatureActivitiesDeviceObject(
    public override val content: Array<FeatureActivityEx>,
    private val offset: Int = 0,
) : ArrayDeviceObject<FeatureActivityEx> {
    /**
     * Computed once at construction, so it reflects the array's size at that time.
     */
    override val selector: ElementSelector = ElementSelector(content.size, offset)

    public override val id: DeviceObjectId = DeviceObjectId.FEATURE_ACTIVITIES

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true // Fast check
        if (other !is FeatureActivitiesDeviceObject) return false // type check and cast
        // contentEquals compares arrays element by element; plain array equals would compare
        // identity.
        if (!content.contentEquals(other.content)) return false // content array
        if (id != other.id) return false // ID
        return true
    }

    /**
     * Uses the same fields as equals, so equal objects get equal hashes.
     */
    public override fun hashCode(): Int {
        return content.contentHashCode() * 31 +
                id.hashCode()
    }

    public override fun serialize(order: ByteOrder): Array<Byte> = super.serialize(order)
}
