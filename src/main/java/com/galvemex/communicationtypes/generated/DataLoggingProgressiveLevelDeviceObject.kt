/*
 * Pairs a DataLoggingProgressiveLevel record with the fixed DATA_LOGGING_PROGRESSIVE_LEVEL
 * identifier, so it can be handled as a single-content device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class DataLoggingProgressiveLevelDeviceObject(
  public override val content: DataLoggingProgressiveLevel,
) : SingularDeviceObject {
  public override val id: DeviceObjectId = DeviceObjectId.DATA_LOGGING_PROGRESSIVE_LEVEL
}
