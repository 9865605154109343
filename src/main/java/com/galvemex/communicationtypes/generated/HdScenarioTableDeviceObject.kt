/*
 * Wraps an array of Void elements as an array device object tagged with the HD_SCENARIO_TABLE id,
 * with an element selector built from the array length and an offset. Equality and hashing are
 * overridden so that two instances match when their arrays hold equal elements, because arrays
 * otherwise compare by identity.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class HdScenarioTableDeviceObject (override val content: Array<Void>,private val offset: Int=0,): ArrayDeviceObject<Void> {
    /**
     * The selector is fixed when the object is created, so its count follows the array's size at
     * that moment.
     */
    override val selector: ElementSelector = ElementSelector(content.size,offset)
    override val id: DeviceObjectId = DeviceObjectId.HD_SCENARIO_TABLE

    @Suppress("RedundantOverride") // compares content by value and id; offset is not compared
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as HdScenarioTableDeviceObject

        if (!content.contentEquals(other.content)) return false
        if (id != other.id) return false

        return true
    }

    @Suppress("RedundantOverride") // hashes content by value and id
    override fun hashCode(): Int {
        // Element-wise hashing matches the contentEquals check in equals, so equal objects give
        // equal hashes.
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}
