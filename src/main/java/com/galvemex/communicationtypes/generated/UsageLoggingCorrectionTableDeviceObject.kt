package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

/** Array of usage logging corrections.
 *
 * @property content Array storing structural information and data of type [UsageLoggingCorrection].
 * @property selector Array element selector for accessing entries.
 * @property offset Offset used by the element selector.
 * @property id [DeviceObjectId] of this device object.
 */
@Serializable
public data class UsageLoggingCorrectionTableDeviceObject(
    override val content: Array<UsageLoggingCorrection>,
    private val offset: Int = 0,
) : ArrayDeviceObject<UsageLoggingCorrection> {
    override val selector: ElementSelector = ElementSelector(content.size, offset)

    override val id: DeviceObjectId = DeviceObjectId.USAGE_LOGGING_CORRECTION_TABLE

    // Compares the array by contents and the id; offset is not part of equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UsageLoggingCorrectionTableDeviceObject

        // Kotlin arrays compare by reference with ==, so the generated data-class equality would
        // call equal tables different; contentEquals compares element by element.
        if (!content.contentEquals(other.content)) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        // Hashes elements, not the array reference, and leaves out offset, so objects that are
        // equal always hash alike.
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}
