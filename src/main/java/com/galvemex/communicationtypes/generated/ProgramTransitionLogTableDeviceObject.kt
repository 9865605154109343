/*
 * Wraps an array of ProgramTransitionLogEntry values as a serializable array device object tagged
 * with the program transition log table id, and gives it equality based on array contents rather
 * than array identity.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
public data class ProgramTransitionLogTableDeviceObject(
    override val content: Array<ProgramTransitionLogEntry>,
    private val offset: Int = 0
) : ArrayDeviceObject<ProgramTransitionLogEntry> {
    /**
     * The selector is computed once from the array length and offset, so for example five entries
     * at offset 2 give ElementSelector(5, 2).
     */
    override val selector: ElementSelector = ElementSelector(content.size, offset)

    override val id: DeviceObjectId = DeviceObjectId.PROGRAM_TRANSITION_LOG_TABLE

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || this::class != other::class) {
            return false
        }

        other as ProgramTransitionLogTableDeviceObject

        // Arrays compare by reference by default, so contentEquals is needed to treat two tables
        // with equal entries as equal.
        if (!content.contentEquals(other.content)) {
            return false
        }

        return id == other.id
    }

    public override fun hashCode(): Int {
        // contentHashCode matches the contentEquals check in equals, keeping equal objects on
        // equal hash codes.
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}
