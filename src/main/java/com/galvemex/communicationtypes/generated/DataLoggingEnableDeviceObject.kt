/*
 * Pairs a DataLoggingEnable payload with the DATA_LOGGING_ENABLE id so that it can be handled as a
 * SingularDeviceObject.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/* GENERATED FILE */

@Suppress(
    "DeprecatedCallableAddReplaceWith",
    "UNUSED_PARAMETER",
    "UNUSED_VARIABLE",
    "unused",
)

@Serializable
data class DataLoggingEnableDeviceObject(
    override val content: DataLoggingEnable
) : SingularDeviceObject {
    /**
     * Set by the class rather than the constructor, so every instance reports this id whatever its
     * content.
     */
    override val id = DeviceObjectId.DATA_LOGGING_ENABLE
}
