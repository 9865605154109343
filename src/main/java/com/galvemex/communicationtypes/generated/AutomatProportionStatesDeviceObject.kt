/*
 * Wraps an array of SituationProportionState as an array device object with the fixed id
 * AUTOMAT_PROPORTION_STATES, deriving its element selector from the array size and an offset.
 * Equality and hashing compare array contents and the id, not array identity. Byte serialization
 * defers to the ArrayDeviceObject default.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

/**
 * Array device object holding the situation proportion states.
 */
@Serializable
public data class AutomatProportionStatesDeviceObject(
    /** Array attributes */
    public override val content: Array<SituationProportionState>,

    /** Array attributes */
    private val offset: Int = 0,
) :
    ArrayDeviceObject<SituationProportionState>
{
    public override val selector: ElementSelector = ElementSelector(this.content.size, this.offset)

    public override val id: DeviceObjectId = DeviceObjectId.AUTOMAT_PROPORTION_STATES

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other == null || this::class != other::class) {
            return false
        }

        other as AutomatProportionStatesDeviceObject

        // The offset is not compared, so two objects with equal contents but different offsets are
        // equal.
        return this.content.contentEquals(other.content) &&
               this.id == other.id
    }

    override fun hashCode(): Int {
        var hash: Int = 0

        // Uses contentHashCode so that the hash agrees with the contentEquals check in equals.
        hash = hash * 31 + this.content.contentHashCode()
        hash = hash * 31 + this.id.hashCode()

        return hash
    }

    override fun serialize(order: ByteOrder): Array<Byte> {
        return super.serialize(order)
    }

    override fun toString(): String
    {
        var string = "AutomatProportionStatesDeviceObject("

        string += "content=${this.content.contentToString()}, "
        string += "offset=$offset"

        string += ")"

        return string
    }
}
