package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

/**
 * Usage Periods Energy Expenditure Table
 *
 * @param content Content of the Usage Periods Energy Expenditure Table
 * @param offset Offset of the content within the Usage Periods Energy Expenditure Table
 */
@Serializable
data class UsagePeriodsEnergyExpenditureTableDeviceObject(
    override val content: Array<UsagePeriodsEnergyExpenditure>,
    private val offset: Int = 0,
): ArrayDeviceObject<UsagePeriodsEnergyExpenditure>  {

    /**
     * My selection within the Usage Periods Energy Expenditure Table
     */
    override val selector: ElementSelector = ElementSelector(content.size, offset)

    /**
     * Device Object ID
     */
    override val id: DeviceObjectId = DeviceObjectId.USAGE_PERIODS_ENERGY_EXPENDITURE_TABLE

    /**
     * Equality check
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other == null)
            return false

        // Exact class match, so a subclass instance never equals this one.
        if (this::class != other::class)
            return false

        other as UsagePeriodsEnergyExpenditureTableDeviceObject

        // Arrays compare by reference by default, so content is compared element by element.
        if (!this.content.contentEquals(other.content))
            return false

        return this.id == other.id
    }

    /**
     * Hash code
     */
    override fun hashCode(): Int
    {
        // Uses only content and id, the same fields equals compares, so equal objects hash alike;
        // offset is left out of both.
        var result = this.content.contentHashCode() * 31 + this.id.hashCode()
        return result
    }
}
