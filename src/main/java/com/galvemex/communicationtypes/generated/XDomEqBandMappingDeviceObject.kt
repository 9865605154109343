package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

/**
* Device object [DeviceObjectId.X_DOM_EQ_BAND_MAPPING] is used to transport a mapping of [XDomEqBandDeviceObject] indexes to Bark-bands. The structure mirrors the structure of the [XDomEqBandDeviceObject], but instead of containing gain values per filter, it contains the Bark-band start-frequency.
*
* @property content Array of Bark-band mappings.
* @property offset Offset from the beginning of the array.
* @property selector List element selector.
* @property id Unique ID specifying the type of the device object.
*/
@Serializable data class XDomEqBandMappingDeviceObject(
    override val content: Array<XDomEqBarkBandMapping>,
    private val offset: Int = 0,
    override val selector: ElementSelector = ElementSelector(
        content.size,
        offset
    ),
    override val id: DeviceObjectId = DeviceObjectId.X_DOM_EQ_BAND_MAPPING
) : ArrayDeviceObject<XDomEqBarkBandMapping> {

    /**
     * Compares arrays by content rather than reference; offset and selector are ignored, so the
     * same content and id at different offsets compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other is XDomEqBandMappingDeviceObject) {
            if (
                !content.contentEquals(other.content)
            ) return false

            return id == other.id
        }

        return false
    }

    /**
     * Built from the same fields as equals, so objects that are equal also hash equally.
     */
    override fun hashCode(): Int {
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String {
        // Selector and id are left out of the text.
        return "XDomEqBandMappingDeviceObject(content=${content.contentToString()}, offset=$offset)"
    }
}
