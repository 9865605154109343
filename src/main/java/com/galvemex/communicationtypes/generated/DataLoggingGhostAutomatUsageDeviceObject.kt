/*
 * Wraps one DataLoggingGhostAutomatUsage record as a singular device object tagged with a fixed
 * object id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class DataLoggingGhostAutomatUsageDeviceObject constructor(
    override val content: DataLoggingGhostAutomatUsage
) : SingularDeviceObject {
    /**
     * Fixed for every instance, so equals and hashCode look only at content.
     */
    override val id: DeviceObjectId = DeviceObjectId.DATA_LOGGING_GHOST_AUTOMAT_USAGE

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is DataLoggingGhostAutomatUsageDeviceObject) {
            return false
        }

        val that: DataLoggingGhostAutomatUsageDeviceObject = other

        if (this.content != that.content) {
            return false
        }

        return true
    }

    /**
     * Equals the content hash, because the zero term adds nothing.
     */
    override fun hashCode(): Int =
        0 * 31 +
        content.hashCode()

    override fun toString(): String = "DataLoggingGhostAutomatUsageDeviceObject(content=$content)"
}
