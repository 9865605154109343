/*
 * Wraps an array of BroadbandSignalLevelHistory entries as an ArrayDeviceObject tagged with a
 * fixed DeviceObjectId. Its selector is built once from the array length and the offset passed in,
 * for example 4 entries with offset 2 giving count 4 and offset 2.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector

/** Structure that holds all ambient broadband signal levels of the short-term history. */
@kotlinx.serialization.Serializable
public data class AmbientBroadbandSignalLevelsShortTermHistoryDeviceObject(
    override val content: Array<BroadbandSignalLevelHistory>,
    private val offset: Int = 0
) : ArrayDeviceObject<BroadbandSignalLevelHistory> {

    /** See [com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject.selector] */
    override val selector: ElementSelector = ElementSelector(count = content.size, offset = offset)

    /**
     * Written by hand because a data class would compare the array by reference; here content is
     * compared element by element, together with id, and offset is not consulted.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AmbientBroadbandSignalLevelsShortTermHistoryDeviceObject) return false

        return content.contentEquals(other.content) && id == other.id
    }

    override fun hashCode(): Int {
        // Uses contentHashCode so that arrays holding equal elements hash alike, in step with
        // equals.
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    /** See [com.galvemex.communicationtypes.deviceobject.DeviceObject.id]  */
    override val id: DeviceObjectId = DeviceObjectId.AMBIENT_BROADBAND_SIGNAL_LEVELS_SHORT_TERM_HISTORY
}
